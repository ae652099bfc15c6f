/*
 * Shows two SnapFriendFragment pages in a ViewPager, the follow list and then the fans list, under
 * a tab indicator. handleIntent sets the toolbar title and calls initIndicator, which builds the
 * pages, the pager adapter and an indicator adapter. That adapter creates one line indicator and
 * one title view per title. ViewPagerHelper keeps the indicator in step with the pager, and the
 * first page shown comes from the "position" extra that start() stores.
 */
package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.TextSizePagerTitleView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.find.snapshot.fragment.SnapFriendFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import navigator.CommonNavigator;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;

import indicators.LinePagerIndicator;

@NBSInstrumented
public class SnapFriendsActivity extends MvpBaseActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snap_friends;
    }

    @Override
    protected void handleIntent(Intent intent) {
        //页面标题
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, "我的关注和粉丝");
        initIndicator();
    }

    /**
     * position is the page index to open: 0 for the first tab and 1 for the second. It is read
     * back in initIndicator.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, SnapFriendsActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initIndicator() {
        // The order must match createFragments, because index i of both lists refers to the same
        // tab.
        final List<String> titles = Arrays.asList("关注", "粉丝");
        List<Fragment> fragments = createFragments();
        // The limit equals the page count, so both fragments are kept alive while the other one is
        // shown.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The line is 30 dp wide with 3 dp rounded corners in traffic_red. The
                // interpolators shape how its ends move when it slides between tabs.
                indicator.setLineWidth(DensityUtils.dp2px(context, 30));
                indicator.setColors(getResources().getColor(R.color.traffic_red));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Unselected titles are color_gray_9 at size 14, and the selected title is black
                // at size 16.
                TextSizePagerTitleView simplePagerTitleView = new TextSizePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SnapFriendsActivity.this
                        , R.color.color_gray_9));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setSelectSize(16);
                simplePagerTitleView.setNormalSize(14);
                simplePagerTitleView.setText(titles.get(index));
                // A tap on a title moves the pager to that index. The indicator follows through
                // the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {
                view_pager.setCurrentItem(index);
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Links the pager's scroll and selection events to the indicator, so swipes move the
        // indicator line and the highlighted title.
        ViewPagerHelper.bind(magic_indicator, view_pager);
        // Runs after the binding, so the indicator also reflects the starting page. A missing
        // extra means page 0.
        view_pager.setCurrentItem(this.getIntent().getIntExtra("position", 0));
    }

    /**
     * Both pages use the same fragment class. setFollowMode is true for page 0 and false for page
     * 1, matching the titles in initIndicator.
     */
    private List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        SnapFriendFragment focusFragment = new SnapFriendFragment();
        SnapFriendFragment fansFragment = new SnapFriendFragment();
        focusFragment.setFollowMode(true);
        fansFragment.setFollowMode(false);
        fragments.add(focusFragment);
        fragments.add(fansFragment);
        return fragments;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override below brackets its super call with NBS instrumentation hooks, in
        // the same pattern as the search screen.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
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
