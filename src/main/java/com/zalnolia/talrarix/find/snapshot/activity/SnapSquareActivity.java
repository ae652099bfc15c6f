/*
 * Hosts a two-page pager of SnapSquareFragment instances under a tab strip whose titles can carry
 * a red-dot badge, plus toolbar buttons for publishing, search, messages and the user's own
 * profile. handleIntent sets up the toolbar and calls initTabs, which builds the fragments, the
 * pager adapter and the indicator adapter, then opens on page 1. Title clicks and toolbar clicks
 * both go through runAfterLogin, which runs the action through AirRouter.launchWithSuccess and
 * first refreshes page 1 if the user was not logged in beforehand. The badgeVisible array is
 * shared by the indicator adapter, selectPage and loadFirstPage. onResume refreshes the draft
 * icon, the avatar, swipe permission and the snapshot init.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import layout.AnchorEdge;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.talrarix.base.model.indicator.BadgeRule;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsEvents;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.autoviewpager.BannerViewPager;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapSquareFragment;

import app.imageload.ImageLoader;

import callback.ActionCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.user.UserSession;
import app.layout.BadgeView;

import app.snapshot.presenter.SnapInitPresenter;


import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;

public class SnapSquareActivity extends MvpBaseActivity<SnapInitPresenter> {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    BannerViewPager view_pager;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_right_left)
    TextView tv_right_left;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.iv_snap_add)
    ImageView iv_snap_add;

    /**
     * One flag per tab, indexed like titles and fragments. getTitleView reads it only when it
     * builds a title, so a change shows once navigatorAdapter.notifyDataSetChanged rebuilds the
     * titles. Its length of 2 must match the title count, or getTitleView would index past the
     * end.
     */
    private final boolean[] badgeVisible = new boolean[]{false, false};
    /**
     * Filled by createFragments during initTabs; onLoginChecked reads index 1 from it.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * wasLoggedIn is read before the router call, so onLoginChecked sees the value from before any flow
     * the router starts, not the value afterwards.
     */
    private void runAfterLogin(ActionCallback callback) {
        boolean wasLoggedIn = UserSession.isLogin();
        AirRouter.launchWithSuccess(this, () -> onLoginChecked(wasLoggedIn, callback));
    }

    /**
     * When no member was logged in beforehand, the recommend tab is refreshed before the action runs.
     * This relies on index 1 holding a SnapSquareFragment. An empty list throws, and another type
     * fails the cast.
     */
    private void onLoginChecked(boolean wasLoggedIn, ActionCallback callback) {
        if (!wasLoggedIn) {
            SnapSquareFragment fragment = (SnapSquareFragment) fragments.get(1);
            fragment.refresh();
        }
        callback.onAction();
    }

    /**
     * Assigned in initTabs; loadFirstPage dereferences it, so that call is valid only after
     * handleIntent has run.
     */
    private IndicatorAdapter navigatorAdapter;

    /**
     * Appends to the shared fragments field and returns that same list, so index 0 is the
     * "squareFocus" fragment and index 1 the "squareRecommend" one; a second call would append two
     * more after them.
     */
    private List<Fragment> createFragments() {
        SnapSquareFragment fragment0 = new SnapSquareFragment();
        fragment0.setMode("squareFocus");
        SnapSquareFragment fragment1 = new SnapSquareFragment();
        fragment1.setMode("squareRecommend");
        fragments.add(fragment0);
        fragments.add(fragment1);
        return fragments;
    }

    /**
     * Order matters: the pager gets its adapter before ViewPagerHelper.bind links the indicator to
     * pager scrolling, and setCurrentItem(1) comes after the bind so the indicator starts with tab
     * 1 selected.
     */
    private void initTabs() {
        List<String> titles = Arrays.asList("关注", "推荐");
        List<Fragment> fragments = createFragments();
        // A limit equal to the page count (2) keeps both fragments alive while switching tabs.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        // getCount returns the title count, which must equal the fragment count (both 2) so each
        // title maps to one page.
        navigatorAdapter = new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Line width of 30 dp and corner radius of 3 dp are converted to pixels for the
                // screen density.
                indicator.setLineWidth(DensityUtils2.dip2px(context, 30.0F));
                indicator.setColors(SnapSquareActivity.this.getResources().getColor(R.color.color_yellow));
                indicator.setRoundRadius(DensityUtils2.dip2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(view_pager.getContext());
                titleView.setMinScale(0.9f);
                titleView.setNormalColor(ResourceUtils.getColor2(R.color.color_text5));
                titleView.setSelectedColor(ResourceUtils.getColor2(R.color.common_title_color));
                titleView.setTextSize(15);
                titleView.setPadding(0, DensityUtils.dpToPx(8), 0, 0);
                titleView.setText(titles.get(index));
                // The dot's visibility is taken from badgeVisible at build time; a title built
                // while the flag is false gets a GONE dot.
                ImageView badgeImage = new ImageView(SnapSquareActivity.this);
                badgeImage.setImageResource(R.drawable.reddot);
                badgeImage.setVisibility(badgeVisible[index] ? View.VISIBLE : View.GONE);
                BadgeView badgeView = new BadgeView(SnapSquareActivity.this);
                badgeView.setAutoCancelBadge(true);
                badgeView.setInnerPagerTitleView(titleView);
                // Anchors the dot at the right and top edges of the title's content with zero
                // offset.
                badgeView.setXBadgeRule(new BadgeRule(AnchorEdge.CONTENT_RIGHT, 0));
                badgeView.setYBadgeRule(new BadgeRule(AnchorEdge.CONTENT_TOP, 0));
                badgeView.setBadgeView(badgeImage);
                // The listener sits on the badge wrapper, so a tap on the title or the dot goes
                // through login gating before the page switch.
                badgeView.setOnClickListener(v -> onTitleClick(index, v));
                return badgeView;
            }

            private void onTitleClick(int index, View v) {
                runAfterLogin(() -> selectPage(index));
            }

            // Clears the tab's flag; the cleared flag shows when getTitleView next builds this
            // title.
            private void selectPage(int index) {
                badgeVisible[index] = false;
                view_pager.setCurrentItem(index);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, view_pager);
        // Opens on the "squareRecommend" page at index 1, then records the view event.
        view_pager.setCurrentItem(1);
        AnalyticsEvents.trackFreePhotoView();
    }

    /**
     * Starts the activity only when LocaleUtils.isChineseLocale returns true; otherwise the call
     * does nothing.
     */
    public static void startSnapSquare(Context context) {
        if (LocaleUtils.isChineseLocale()) {
            context.startActivity(new Intent(context, SnapSquareActivity.class));
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Configures the toolbar before initTabs: the avatar view becomes a 25 dp square, and the
        // message icon and the release icon are set and shown.
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "活动广场");
        ViewGroup.LayoutParams params = iv_toolbar_right.getLayoutParams();
        int size = DensityUtils2.dpToPx(25);
        params.height = params.width = size;
        iv_toolbar_right.setLayoutParams(params);
        iv_toolbar_right.setVisibility(View.VISIBLE);
        tv_right_left.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_message_search_2, 0, 0, 0);
        tv_right_left.setVisibility(View.VISIBLE);
        iv_right.setImageResource(R.drawable.release_icon);
        iv_right.setVisibility(View.VISIBLE);
        initTabs();
        // The presenter is assigned after initTabs. onResume dereferences it when the
        // login/community condition holds.
        presenter = new SnapInitPresenter();
    }

    /**
     * All four bound views arrive here. handleClick runs only through runAfterLogin and dispatches
     * on the view id; any other id matches no case and does nothing.
     */
    @OnClick({R.id.iv_snap_add, R.id.iv_right, R.id.tv_right_left, R.id.iv_toolbar_right})
    public void onClick(View v) {
        runAfterLogin(() -> handleClick(v));
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_snap_add:
                AnalyticsEvents.trackFreePhotoPublishClick();
                // After a new post, openHomePage opens the current user's profile; the message
                // string it receives is not used.
                SnapshotEditActivity.startNewPost(self(), this::openHomePage);
                break;
            case R.id.iv_right:
                SnapPersonSearchActivity.start2(this);
                break;
            case R.id.tv_right_left:
                SnapMessageActivity.start(this);
                break;
            case R.id.iv_toolbar_right:
                SnapPersonActivity.start(this, UserSession.getUserId());
                break;
        }
    }

    private void openHomePage(String message) {
        String userId = UserSession.getUserId();
        SnapPersonActivity.start(SnapSquareActivity.this, userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks the red-dot add icon while a draft exists; this runs on every resume, so the icon
        // follows draft changes made in other screens.
        iv_snap_add.setImageResource(SnapshotEditActivity.hasDraft() ? R.drawable.snap_shot_add_red_dot : R.drawable.snap_shot_add);
        // avatar image in the toolbar
        ImageLoader.getInstance().loadWithPlaceholder(this, "https://m.carrier.example:9062" + UserSession.getHeadUrl(),
                iv_toolbar_right, R.drawable.img_default_head);
        // Swiping between tabs is enabled only when logged in. Otherwise tabs change only
        // through the gated title clicks.
        view_pager.setScrollable(UserSession.isLogin());
        // The snapshot init runs only when logged in and community use is not enabled for the user.
        if (UserSession.isLogin() && !app.common.UserSession.isCommunityEnabled()) {
            presenter.initSnapshot();
        }
    }

    /**
     * Sets tab 0's flag and rebuilds the titles only on a false-to-true change, so repeated calls
     * cause no extra rebuilds.
     */
    public void loadFirstPage() {
        if (!badgeVisible[0]) {
            badgeVisible[0] = true;
            navigatorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * isNotice true shows the red message icon, false restores the plain icon set in handleIntent.
     */
    public void updateLeftIcon(boolean isNotice) {
        tv_right_left.setCompoundDrawablesWithIntrinsicBounds(isNotice ? R.drawable.icon_snap_message_red : R.drawable.icon_message_search_2, 0, 0, 0);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snap_square;
    }
}
