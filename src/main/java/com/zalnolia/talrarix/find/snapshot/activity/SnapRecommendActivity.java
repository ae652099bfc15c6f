/*
 * Shows recommended snapshots for one location on two pages, hot and latest, which the user
 * switches by swiping or by tapping a tab title. The location string passed to start is parsed by
 * SnapshotModel.getLocationInfo: element 1 supplies the toolbar title and element 0 the key given
 * to both SnapRecommendFragment instances. The title list and the fragment list are built
 * separately and must stay in the same order, since the tab at index i selects pager item i.
 * ViewPagerHelper.bind keeps the tab indicator in step with the pager.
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
import com.zalnolia.talrarix.find.snapshot.fragment.SnapRecommendFragment;
import com.zalnolia.talrarix.model.snapshot.SnapshotModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigator.CommonNavigator;

import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;

import indicators.LinePagerIndicator;

import com.zalnolia.talrarix.common.utils.DensityUtils;

@NBSInstrumented
public class SnapRecommendActivity extends MvpBaseActivity {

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

    /**
     * Intent extra key that start writes and that handleIntent and createFragments read.
     */
    private static final String LOCATION_NAME_INFO = "locationNameInfo";

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_snapshot_recommend;
    }

    public static void start(Context context, String locationNameInfo) {
        Intent intent = new Intent(context, SnapRecommendActivity.class);
        intent.putExtra(LOCATION_NAME_INFO, locationNameInfo);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Reads from getIntent() rather than the intent parameter. The returned array needs at
        // least two elements, or index 1 throws.
        String locationNameInfo = getIntent().getStringExtra(LOCATION_NAME_INFO);
        String[] itemInfo = SnapshotModel.getLocationInfo(locationNameInfo);
        String name = itemInfo[1];//地点名
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, name);

        // Runs after the title is set and builds the pages and tabs from the same extra.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        // Order must match createFragments: index 0 is the hot page and index 1 the latest page.
        List<String> titles = Arrays.asList("热门", "最新");
        List<Fragment> fragments = createFragments();

        // With the limit equal to the page count (2), both fragments stay alive while the other
        // page is shown, so switching tabs does not rebuild them.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not fragments, so the two lists must have the
                // same length.
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                TextSizePagerTitleView titleView = new TextSizePagerTitleView(context);
                titleView.setNormalColor(ContextCompat.getColor(SnapRecommendActivity.this, R.color.color_999));
                titleView.setSelectedColor(Color.BLACK);
                // The selected tab is drawn black at size 16 and the others at 14 in color_999.
                titleView.setSelectSize(16);
                titleView.setNormalSize(14);
                titleView.setText(titles.get(index));
                // Tapping a title moves the pager to the same index; selectPage does not use the
                // clicked view.
                titleView.setOnClickListener(v -> selectPage(index, v));
                return titleView;
            }

            private void selectPage(final int index, View view) {
                view_pager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The 30 dp line width and 3 dp corner radius are converted to pixels for the
                // screen density. The accelerate and decelerate interpolators shape how the line's
                // start and end move between tabs.
                indicator.setLineWidth(DensityUtils.dpToPx(context, 30.0F));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                indicator.setRoundRadius(DensityUtils.dpToPx(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2F));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);

        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    private List<Fragment> createFragments() {
        // Parses the extra again instead of reusing the result from handleIntent; element 0 is the
        // location key.
        String locationNameInfo = getIntent().getStringExtra(LOCATION_NAME_INFO);

        String[] itemInfo = SnapshotModel.getLocationInfo(locationNameInfo);
        String key = itemInfo[0];//地点key
        List<Fragment> fragments = new ArrayList<>();
        SnapRecommendFragment hotFragment = new SnapRecommendFragment();
        // The first flag differs between the two fragments (true for hotFragment, false for
        // latestFragment), and both get the same location key.
        hotFragment.setFilter(true, key);
        SnapRecommendFragment latestFragment = new SnapRecommendFragment();
        latestFragment.setFilter(false, key);
        fragments.add(hotFragment);
        fragments.add(latestFragment);

        return fragments;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override from here on wraps its super call in instrumentation hooks and
        // changes no behavior.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
