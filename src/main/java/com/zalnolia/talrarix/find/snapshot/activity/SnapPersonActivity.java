/*
 * Shows a user's snapshot profile page: a header with avatar, background, labels, counts and a
 * follow button above a pager of SnapSquareFragment lists. handleIntent hides the content root and
 * builds the tabs, and onResume asks the presenter to load the person. Data comes back through
 * showPerson (presenter view) and onSnapChanged (fragment listener), and both feed bindProfile.
 * bindProfile stores personModel, which the click handlers, the follow button and the toolbar
 * styling then read. Whether the page is the user's own comes from comparing the intent's userId
 * with the session user, and that choice sets the tabs, the visible buttons and which clicks are
 * allowed.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.ColorUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapSquareFragment;
import com.zalnolia.talrarix.model.snapshot.SnapPersonModel;
import com.zalnolia.talrarix.model.snapshot.SnapTopicModel;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;
import com.zalnolia.talrarix.unility.imagescale.activity.ImageScaleActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.imageload.ImageLoader;
import app.snapshot.SnapPersonView;
import app.snapshot.presenter.SnapPersonPresenter;
import app.user.UserSession;

import navigator.CommonNavigator;

import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;

import indicators.LinePagerIndicator;

import com.zalnolia.talrarix.common.utils.DensityUtils;

/**
 * Implements both the fragment data listener and the presenter view, so profile data can reach
 * bindProfile from either side.
 */
@NBSInstrumented
public class SnapPersonActivity extends MvpBaseActivity<SnapPersonPresenter> implements SnapSquareFragment.SnapDataListener, SnapPersonView {

    /**
     * Kept INVISIBLE from handleIntent until bindProfile is called with showLayout true.
     */
    @BindView(R.id.layout_root)
    View layout_root;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layout_appbar)
    AppBarLayout layout_appbar;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;

    /**
     * Publish button; hidden on other users' pages, and its image is switched by draft state in
     * onResume.
     */
    @BindView(R.id.iv_snap_create)
    ImageView iv_snap_create;

    /**
     * Follow toggle; hidden on the user's own page, with text and icon set by updateFollowButton.
     */
    @BindView(R.id.tv_snap_focus)
    TextView tv_snap_focus;

    @BindView(R.id.iv_bg)
    ImageView iv_bg; // 背景

    @BindView(R.id.iv_user_header)
    ImageView iv_user_header;
    @BindView(R.id.iv_user_nameflag)
    ImageView iv_user_nameflag;
    @BindView(R.id.iv_user_flag)
    ImageView iv_user_flag;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_ip)
    TextView tv_user_ip;
    @BindView(R.id.tv_user_introduce)
    TextView tv_user_introduce;
    @BindView(R.id.tv_user_fensi)
    TextView tv_user_fensi;
    @BindView(R.id.tv_user_focus)
    TextView tv_user_focus;
    @BindView(R.id.tv_user_support)
    TextView tv_user_support;

    // 当前状态栏透明度档位
    private float toolbarProgress = 0f;
    /**
     * Assigned in bindProfile; updateFollowButton writes the follow status back into it, so it
     * must be set before that call.
     */
    private SnapPersonModel personModel; // 当前主页用户
    /**
     * Final because it is registered in the constructor; the info screen opened from the user-info
     * click reports back through it to onEditResult.
     */
    private final ActivityResultLauncher<Intent> editResultLauncher;
    /**
     * Filled by createFragments; index 0 is the posts list that the follow click and
     * resetToFirstPage cast and call.
     */
    private final List<Fragment> fragments = new ArrayList<>(); // 切换的fragments

    public SnapPersonActivity() {
        // AndroidX requires result launchers to be registered before the activity is started;
        // doing it in the constructor meets that and allows the field to be final.
        editResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onEditResult(result));
    }

    /**
     * 根据滚动的偏移量 更改toolbar样式
     *
     * @param verticalOffset AppBarLayout 的偏移量
     */
    private void updateToolbarStyle(int verticalOffset) {
        // 偏移量最多按 200dp 计算
        int halfOffset = DensityUtils2.dp2px(200.0F);
        int realOffset = verticalOffset > halfOffset ? halfOffset : verticalOffset;

        // Offsets run from 0 down to negative values, so progress is the absolute offset over
        // halfOffset: with halfOffset 600 px, offset -300 gives 0.5 (opaque style) and -60 gives
        // 0.1 (fully transparent).
        float progress = (float) Math.abs(realOffset) / halfOffset;
        // Selects between the two right-icon variants in either style; false while no profile has
        // loaded.
        boolean isRead = personModel != null && personModel.getIfRead();
        boolean hasBackground = true; // 决定状态栏文字颜色

        int backIcon; // 返回
        int rightIcon; // 右侧
        int textColor; // 文字

        if (progress >= 0.5) {
            // 状态未变时不重复设置
            if (toolbarProgress == 1f) return;
            // toolbarProgress is also the status-bar alpha passed below, so it serves as a
            // three-level cache: 0, 0.5 and 1.
            toolbarProgress = 1f;

            // 滚动过半：不透明样式
            backIcon = R.drawable.btn_back;
            rightIcon = isRead ? R.drawable.icon_btn_txt : R.drawable.icon_btn_txt_no;
            textColor = R.color.color_gray_f3;
        } else {
            // 接近顶部时完全透明，否则半透明
            if (progress <= 0.1) {
                // This level has no early return, so each scroll event near the top reapplies the
                // icons and the status bar.
                toolbarProgress = 0f;
            } else {
                // In the 0.1 to 0.5 band the style is applied only once, when the band is entered.
                if (toolbarProgress == 0.5f) return;
                toolbarProgress = 0.5f;
            }

            // 未过半：透明样式
            backIcon = R.drawable.btn_back_grey;
            rightIcon = isRead ? R.drawable.icon_btn_txt_grey : R.drawable.icon_btn_txt_no_blue;
            textColor = R.color.color_gray6;
            hasBackground = false;
        }

        // 视图已销毁时不处理
        if (iv_toolbar_right == null) return;

        iv_toolbar_back.setImageResource(backIcon);
        iv_toolbar_right.setImageResource(rightIcon);
        tv_toolbar_title.setTextColor(ContextCompat.getColor(this, textColor));

        // Dark status-bar text is chosen only with the opaque style, and the alpha is the level
        // computed above.
        ImmersionBar.with(this)
                .statusBarDarkFont(hasBackground) // 状态栏文字颜色
                .addViewSupportTransformColor(toolbar, R.color.color_status_bar_alpha)
                .navigationBarColor(ColorUtils.getThemeColor())
                .statusBarAlpha(toolbarProgress)
                .init();
    }

    /**
     * 创建 fragments
     *
     * @param hasLiked 是否显示点赞列表
     * @return fragments
     */
    private List<Fragment> createFragments(boolean hasLiked) {
        // Shows posts for the intent's userId; the mode starts as myPages and is overwritten with
        // otherPages when the page belongs to someone else.
        SnapSquareFragment squareFragment = new SnapSquareFragment();
        squareFragment.setMode("myPages");
        // 传入用户 id
        squareFragment.setUserId(getIntent().getStringExtra("userId"));
        squareFragment.setListener(this);
        // Appends to the shared field, so each call adds pages; initTabs makes one call per
        // handleIntent.
        fragments.add(squareFragment);

        if (hasLiked) {
            // The likes list gets no userId and exists only on the user's own page.
            SnapSquareFragment fragment2 = new SnapSquareFragment();
            fragment2.setListener(this);
            fragment2.setMode("myLikes");
            fragments.add(fragment2);
        } else {
            squareFragment.setMode("otherPages");
        }
        return fragments;
    }

    /**
     * 初始化Tab
     */
    private void initTabs() {
        // 自己的主页显示两个tab（随手拍、点赞），别人的主页只显示一个
        boolean hasLiked = isSelfProfile();
        // hasLiked means own page here. The navigator counts titles while the adapter counts
        // fragments, so the two lists must match: two each for self, one each otherwise.
        List<String> titles;
        if (hasLiked) {
            titles = Arrays.asList("我的随手拍", "我的点赞");
        } else {
            titles = Arrays.asList("我的随手拍");
        }

        List<Fragment> fragments = createFragments(hasLiked);
        // Keeps every page alive, so switching tabs does not rebuild a list.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new IndicatorAdapter() {

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 40dp wide with 3dp rounded ends; the two interpolators make its
                // leading edge accelerate and its trailing edge decelerate while it slides.
                indicator.setLineWidth(DensityUtils.dp2px(context, 40.0F));
                indicator.setColors(getResources().getColor(R.color.color_gray_0));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int pos) {
                TextSizePagerTitleView titleView = new TextSizePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(SnapPersonActivity.this, R.color.color_gray3));
                titleView.setSelectedColor(Color.BLACK);
                titleView.setSelectSize(16);
                titleView.setNormalSize(14);
                titleView.setText(titles.get(pos));
                // Each title click logs an event and then moves the pager to that position.
                titleView.setOnClickListener(v -> onTitleClick(pos, v));
                return titleView;
            }

            private void onTitleClick(int position, View v) {
                if (position == 0) {
                    // Position 0 logs the notes label; any other position logs the likes label.
                    AnalyticsEvents.trackPersonalPageClick("我的笔记");
                } else {
                    AnalyticsEvents.trackPersonalPageClick("我的点赞");
                }

                view_pager.setCurrentItem(position);
            }
        });

        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(magic_indicator, view_pager);

        // Every collapse or expand step of the app bar feeds updateToolbarStyle.
        layout_appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (layout, verticalOffset) -> {
            onAppBarOffsetChanged(layout, verticalOffset);
        });

        // 自己的主页隐藏关注按钮；别人的主页隐藏发布按钮和tab
        if (hasLiked) {
            tv_snap_focus.setVisibility(View.GONE);
        } else {
            iv_snap_create.setVisibility(View.GONE);
            magic_indicator.setVisibility(View.GONE);
        }
        // 自己的主页显示右上角消息入口
        iv_toolbar_right.setVisibility(hasLiked ? View.VISIBLE : View.GONE);

        // 页面埋点
        AnalyticsEvents.trackPersonalPageView();
    }

    /**
     * 判断是否为当前用户自己的主页
     *
     * @return 是否为自己的主页
     */
    private boolean isSelfProfile() {
        // Not cached: each call re-reads the intent extra and the session, so it reflects the
        // current login on every use.
        String userId = UserSession.getUserId();
        String pageUserId = getIntent().getStringExtra("userId");
        return TextHelper.contentEquals3(pageUserId, userId);
    }

    /**
     * 监听Appbar偏移量 决定toolbar状态包括颜色
     *
     * @param appBarLayout AppBarLayout
     * @param verticalOffset 当前偏移量, <p>
     *                         - 0，展开<p>
     *                         - 负的可滚动高度，折叠<p>
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        updateToolbarStyle(verticalOffset);
    }

    /**
     * 从个人信息页返回，更新页面数据
     */
    private void onEditResult(ActivityResult result) {
        // Nothing changes when no profile has loaded yet or the edit did not return RESULT_OK.
        if (personModel != null && result.getResultCode() == RESULT_OK) {
            Intent data = result.getData();
            // The extras are read under these exact keys, including the spelling introcude.
            final String imageUrl = data.getStringExtra("imageUrl");
            final String nickName = data.getStringExtra("nickName");
            final String introcude = data.getStringExtra("introcude");

            // A blank image or nickname keeps the old value.
            if (!TextHelper.isBlankOrNull(imageUrl)) {
                personModel.setBackgroundImage(imageUrl);
            }
            if (!TextHelper.isBlankOrNull(nickName)) {
                personModel.setNickName(nickName);
            }
            // 简介允许清空，不判空
            personModel.setPersonalProfile(introcude);

            // 用返回的数据刷新页面
            bindProfile(false, personModel, null);
        }
    }

    /**
     * 发布后重新加载
     *
     * @param message 发布回调的内容
     */
    private void onPublished(String message) {
        // The message is not read; publishing only returns to the first tab and refreshes it when
        // the page is the user's own.
        resetToFirstPage();
    }

    /**
     * 绘制用户资料
     * @param showLayout 是否显示主内容区
     */
    private void bindProfile(boolean showLayout, final SnapPersonModel dataModel, final SnapTopicModel dataModel2) {
        // Only onSnapChanged passes true. showPerson and onEditResult pass false, so the root
        // hidden in handleIntent stays hidden until a fragment reports data.
        if (showLayout) {
            layout_root.setVisibility(View.VISIBLE);
        }
        // 原始数据
        this.personModel = dataModel;

        // 自己的头像在 onResume 中加载，别人的头像用返回的地址
        if (!isSelfProfile()) {
            // The user's own avatar is loaded in onResume from the session instead.
            ImageLoader.getInstance().loadWithPlaceholder(this, dataModel.getHeadUrl(),
                    iv_user_header, R.drawable.default_user_icon);
            // 清除简介右侧图标
            tv_user_introduce.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        ImageLoader.getInstance().loadSimple(this, dataModel.getBackgroundImage(), iv_bg);

        // Index 0 is read without a length check, so the model must return a non-empty array; the
        // second label loads only when the array has one.
        String[] officialFlagArray = dataModel.getOfficialLabels();
        if (!TextHelper.isBlankOrNull(officialFlagArray[0])) {
            // 第二个标签可选
            ImageLoader.getInstance().loadSimple(this, officialFlagArray[0], iv_user_nameflag);
            if (officialFlagArray.length >= 2) {
                ImageLoader.getInstance().loadSimple(this, officialFlagArray[1], iv_user_flag);
            }
        }
        // The next line uses getGender() directly as a drawable resource id for the end icon; 0
        // leaves no icon.
        tv_user_name.setText(dataModel.getNickName());
        // 性别图标
        tv_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, dataModel.getGender(), 0);
        String ipLocation = dataModel.getIpLocation();
        tv_user_ip.setText(ipLocation);
        // Hidden when blank so that no empty row remains.
        tv_user_ip.setVisibility(TextHelper.isBlankOrNull(ipLocation) ? View.GONE : View.VISIBLE);

        // 更新关注按钮
        updateFollowButton(dataModel.getFollowStatus());

        if (TextHelper.isBlankOrNull(dataModel.getPersonalProfile())) {
            if (isSelfProfile()) {
                // 显示点击添加简介
                tv_user_introduce.setText("你还没有个人简介，可点击添加");
            } else {
                // 隐藏，为了占位，设为不可见
                tv_user_introduce.setVisibility(View.INVISIBLE);
            }
        } else {
            tv_user_introduce.setText(dataModel.getPersonalProfile());
        }

        // 数量
        tv_user_fensi.setText(Html.fromHtml(getString(R.string.fensi_format, dataModel.getFensiCount())));
        // Each count is placed into a string-resource format and parsed as HTML, so the resource
        // can style the number.
        tv_user_focus.setText(Html.fromHtml(getString(R.string.focus_format, dataModel.getFollwCount())));
        tv_user_support.setText(Html.fromHtml(getString(R.string.zan_format, dataModel.getDianzanCount())));
    }

    /**
     * 个人主页
     * @param userId 主页用户的 id
     */
    public static void start(Context activity, String userId) {
        // 仅中文环境下打开
        if (LocaleUtils.isChineseLocale()) {
            // In any other locale nothing is started and the caller is not told.
            Intent intent = new Intent(activity, SnapPersonActivity.class);
            intent.putExtra("userId", userId);
            activity.startActivity(intent);
        }
    }

    @Override
    protected boolean shouldInitImmersionBar() {
        // Makes the status bar transparent with the toolbar placed below it, then returns false
        // after doing this setup itself.
        ImmersionBar.with(this).titleBar(toolbar, false).transparentStatusBar().navigationBarColor(ColorUtils.getThemeColor()).init();
        return false;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "个人主页");
        // Revealed later by bindProfile(true, ...) from onSnapChanged.
        layout_root.setVisibility(View.INVISIBLE);

        // Starts visible with the transparent-style icon; initTabs then hides it on other users'
        // pages.
        iv_toolbar_right.setImageResource(R.drawable.icon_btn_txt_no_blue);
        iv_toolbar_right.setVisibility(View.VISIBLE);

        // The presenter is created after the tabs; onResume calls loadPerson on it.
        initTabs();

        // 初始化presenter
        presenter = new SnapPersonPresenter();
    }

    @Override
    public void onBackPressed() {
        // Logs the back tap before the normal back handling runs.
        AnalyticsEvents.trackPersonalPageClick("返回");
        super.onBackPressed();
    }

    @OnClick({R.id.iv_snap_create, R.id.iv_user_header, R.id.tv_user_fensi,
            R.id.tv_user_support, R.id.tv_user_focus, R.id.layout_user_info,
            R.id.tv_snap_focus, R.id.iv_toolbar_right})
    public void onClick(View view) {
        // The switch sits between the click enter and exit instrumentation hooks, so every branch
        // is measured.
        NBSActionInstrumentation.onClickEventEnter(view, this);switch (view.getId()) {
            case R.id.iv_snap_create -> {
                AnalyticsEvents.trackPersonalPageClick("发布");
                // The editor's callback runs onPublished, which resets to the first tab.
                SnapshotEditActivity.startNewPost(self(), message -> onPublished(message));
            }
            case R.id.iv_toolbar_right -> {
                AnalyticsEvents.trackPersonalPageClick("消息");
                SnapMessageActivity.start(this);
            }
            case R.id.iv_user_header -> {
                AnalyticsEvents.trackPersonalPageClick("头像");
                // 头像浏览大图
                if (personModel != null) {
                    // Opens the current avatar URL in the zoom viewer, with the header image as
                    // the shared transition view.
                    ImageScaleActivity.startWithTransitionAndSave(self(),
                            personModel.getHeadUrl(), iv_user_header, true);
                }
            }
            case R.id.layout_user_info -> {
                AnalyticsEvents.trackPersonalPageClick("信息");
                // 必须是自己主页才能点击
                if (personModel != null && TextHelper.contentEquals3(personModel.userId, UserSession.getUserId())) {
                    // The launcher sends the edit result to onEditResult, which updates
                    // personModel and rebinds the header.
                    SnapPersonInfoActivity.start(this, personModel, editResultLauncher);
                }
            }
            case R.id.tv_snap_focus -> {
                // Flips the current follow state and passes the target userId and the new state to
                // the first list fragment's loadAfterLogin.
                boolean isFollowed = personModel.isFollowed();
                // 切换关注状态
                ((SnapSquareFragment) fragments.get(0)).loadAfterLogin(
                        personModel.userId, !isFollowed);
            }
            case R.id.tv_user_fensi -> {
                AnalyticsEvents.trackPersonalPageClick("粉丝");
                // 必须是自己主页才能点击
                if (personModel != null && TextHelper.contentEquals3(personModel.userId, UserSession.getUserId())) {
                    // The fans click passes 1 and the follows click below passes 0.
                    SnapFriendsActivity.start(this, 1);
                }
            }
            case R.id.tv_user_focus -> {
                AnalyticsEvents.trackPersonalPageClick("关注");
                // 必须是自己主页才能点击
                if (personModel != null && TextHelper.contentEquals3(personModel.userId, UserSession.getUserId())) {
                    SnapFriendsActivity.start(this, 0);
                }
            }
            case R.id.tv_user_support -> AnalyticsEvents.trackPersonalPageClick("获赞");
        }NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        boolean self = isSelfProfile();
        // 自己的主页刷新头像和发布按钮（是否有草稿）
        if (self) {
            // The own avatar URL is built by prefixing a fixed host to the session's head path. It
            // reloads on every resume, so changes made elsewhere show up.
            final String headUrl = "https://m.airline.example:9062" + UserSession.getHeadUrl();
            ImageLoader.getInstance().loadWithPlaceholder(this, headUrl, iv_user_header, R.drawable.default_user_icon);
            // The publish icon shows whether a draft exists each time the page returns.
            boolean hasDraft = SnapshotEditActivity.hasDraft();
            iv_snap_create.setImageResource(hasDraft ? R.drawable.pallet : R.drawable.create_pallet);
        }

        // presenter 查询
        Map<String, Object> map = new HashMap<>();
        // The map stays empty for the user's own page; other pages send otherUserId from the
        // intent. Because this runs on every resume, returning from another screen reloads the
        // header through showPerson.
        if (!self) {
            map.put("otherUserId", getIntent().getStringExtra("userId"));
        }
        presenter.loadPerson(map);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    // 数据变化，更新个人信息
    @Override
    public void onSnapChanged(SnapPersonModel dataModel, SnapTopicModel dataModel2) {
        // Reached from a list fragment; the only caller that makes the content root visible.
        bindProfile(true, dataModel, dataModel2);
    }

    // ----------------------从 SnapPersonView 中回调----------------------
    @Override
    public void showPerson(SnapPersonModel personModel) {
        // Rebinds without changing visibility, so a presenter result alone does not reveal the
        // page.
        bindProfile(false, personModel, null);
    }
    // ----------------------从 SnapPersonView 中回调----------------------

    /**
     * 更新关注按钮
     * @param status 关注状态
     */
    public void updateFollowButton(String status) {
        // Writes the status into personModel first, so a model must be loaded; bindProfile calls
        // this right after assigning one.
        personModel.setFollowStatus(status);
        // Mutual follow is checked before plain follow, and any other status shows the follow
        // prompt with no icon.
        if (SnapshotModel.isEachFollowed(status)) {
            tv_snap_focus.setText("⇋ 互相关注");
            tv_snap_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (SnapshotModel.isFollowed(status)) {
            tv_snap_focus.setText("已关注");
            tv_snap_focus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.follow, 0, 0, 0);
        } else {
            tv_snap_focus.setText("+ 关注");
            tv_snap_focus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 重置到第一页
     */
    public void resetToFirstPage() {
        // Every caller switches to the first tab, but only the user's own page refreshes its list.
        view_pager.setCurrentItem(0);
        // 个人主页+本人+第一页面
        if (personModel != null
                && TextHelper.contentEquals3(personModel.userId, UserSession.getUserId())) {
            ((SnapSquareFragment) fragments.get(0)).refresh();
        }
    }

    @Override
    protected int getLayoutId4() {
        // Layout that supplies every view bound above.
        return R.layout.activity_snap_person;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace start and create-end hooks wrap the normal creation; the lifecycle overrides below
        // add similar hooks around their super calls.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart begin and end hooks bracket the normal restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the state monitor before the super calls.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
