/*
 * Shows a wallet bill screen with two tabs in a ViewPager, each tab a fragment that receives the
 * account id from the launching intent. handleIntent records two analytics events, sets the
 * toolbar title, then calls setupTabs. setupTabs builds the fragments with createFragments, fills
 * the pager, and attaches a CommonNavigator to the MagicIndicator so the tab strip and the pages
 * move together. The view fields are set by WalletBillActivity_ViewBinding. The lifecycle
 * overrides wrap the superclass calls in tracing hooks and add no screen logic.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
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
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.personcenter.wallet.fragment.DoingFragment;
import com.zalnolia.talrarix.personcenter.wallet.fragment.FinishFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigator.CommonNavigator;

import com.zalnolia.talrarix.common.utils.DensityUtils;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;

@NBSInstrumented
public class WalletBillActivity extends ToolbarActivity {

    /**
     * These five view fields are filled by id through WalletBillActivity_ViewBinding, and each is
     * null again after that binding's unbind.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    //tab 的fragment集合
    private List<Fragment> createFragments() {
        // Order matters: index 0 is DoingFragment and index 1 is FinishFragment, matching the
        // order of the titles in setupTabs, so a tab index and a page index refer to the same
        // fragment.
        List<Fragment> fragments = new ArrayList<>();
        DoingFragment doingFragment = new DoingFragment();
        FinishFragment finishFragment = new FinishFragment();
        Bundle bundle = new Bundle();
        // The key "accountId" matches the key start() uses when launching this screen. The value
        // is null if the intent has no such extra. The same Bundle is set as the arguments of both
        // fragments.
        bundle.putString("accountId",getIntent().getStringExtra("accountId"));
        doingFragment.setArguments(bundle);
        finishFragment.setArguments(bundle);
        fragments.add(doingFragment);
        fragments.add(finishFragment);
        return fragments;
    }

    private void setupTabs() {
        // There are two titles, one per fragment, in the same order as the list createFragments
        // returns. The navigator's getCount reads its size from this list.
        final List<String> titles = Arrays.asList(getString(2131823817), getString(2131821421));
        final List<Fragment> fragments = createFragments();
        // With the offscreen limit equal to the page count, here 2, the pager keeps both fragments
        // alive instead of releasing the page that is off screen.
        view_pager.setOffscreenPageLimit(fragments.size());
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 30dp wide with a 3dp corner radius, and both values are
                // converted to pixels for the current screen density. Its start edge uses an
                // accelerate interpolator and its end edge a decelerate interpolator with factor
                // 2.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(DensityUtils.dp2px(context, 30.0F));
                linePagerIndicator.setColors(WalletBillActivity.this.getResources().getColor(2131099903));
                linePagerIndicator.setRoundRadius(DensityUtils.dp2px(context, 3.0F));
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(WalletBillActivity.this, 2131100285));
                simplePagerTitleView.setSelectedColor(Color.BLACK);//选中后文字为黑色
                simplePagerTitleView.setText(titles.get(index));
                // Tapping a title moves the pager to that title's index. For example, tapping the
                // second title calls setCurrentItem(1).
                simplePagerTitleView.setOnClickListener(v -> selectPage(index, v));
                return simplePagerTitleView;
            }

            private void selectPage(int index, View v) {
                view_pager.setCurrentItem(index);
            }

        });
        magic_indicator.setNavigator(navigator);
        //tab与ViewPager关联
        ViewPagerHelper.a(magic_indicator, view_pager);
    }

    /**
     * This is the launch helper. The caller's account id is stored under the "accountId" key,
     * which createFragments later reads back from getIntent().
     */
    public static void start(Activity activity , String accountId){
        ActivityNavigator.startActivityWithSerializable(activity,WalletBillActivity.class,"accountId",accountId);
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventAsync("QBKEY101");
        AnalyticsTracker.trackEventAsync("QB58");
        ToolbarUtils.setupToolbarWithTitle(this,toolbar,iv_toolbar_back,tv_toolbar_title,getString(2131820862));
        setupTabs();
    }

    @Override
    protected int getLayoutId4() {
        return 2131558978;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end hook runs after it, so the
        // traced span covers the superclass's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each key press is reported to tracing first. The result of the default handling is then
        // returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart and resume follow the same pattern as onCreate: a begin hook, then the super
        // call, then an end hook.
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
        // The state monitor is told about the start before super.onStart, and the start-end hook
        // runs after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
