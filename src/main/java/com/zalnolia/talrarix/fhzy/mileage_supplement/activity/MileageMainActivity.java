/*
 * Shows the mileage-supplement list as three swipeable fragment pages under a tab strip, and opens
 * the add and tip dialogs from the add button and the right toolbar text. handleIntent sets up the
 * toolbar and then calls initViewPager, which fills titles, builds the pager and the indicator
 * adapter, and selects the page given by the selectPosition extra. The titles list and
 * indicatorAdapter are shared between initViewPager and updateTabTitle, so counts written into
 * titles appear once the adapter is told to refresh. Tab taps, the add button and the back key
 * also send analytics events, and each lifecycle override places its tracing hooks around the
 * superclass call.
 */
package com.zalnolia.talrarix.fhzy.mileage_supplement.activity;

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
import butterknife.OnClick;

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
import com.zalnolia.talrarix.common.dialogfragment.mileage_supply.DialogMileageSupplyFragment;
import com.zalnolia.talrarix.common.dialogfragment.mileage_supply.DialogMileageSupplyTipFragment;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.DensityUtils2;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToastUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.fhzy.mileage_supplement.fragment.DoingFragment;
import com.zalnolia.talrarix.fhzy.mileage_supplement.fragment.FailedFragment;
import com.zalnolia.talrarix.fhzy.mileage_supplement.fragment.FinishedFragment;
import com.zalnolia.talrarix.personcenter.login.activity.LoginActivity;

import app.user.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import navigator.CommonNavigator;
import navigatorapi.IndicatorAdapter;
import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import indicators.LinePagerIndicator;

@NBSInstrumented
public class MileageMainActivity extends ToolbarActivity {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    /**
     * Replaced in initViewPager and empty until then, so an earlier updateTabTitle call fails on
     * set. Positions 0, 1 and 2 line up with the three fragments in the order they are added to
     * the pager.
     */
    private List<String> titles = new ArrayList<>();

    private void initViewPager() {
        // The adapter's getCount and getTitleView read the titles field each time they run, so
        // they see this new list and any later edits to it.
        titles = new ArrayList<>(Arrays.asList(getString(2131823818),
                getString(2131820618),
                getString(2131821564)));

        // Fragment order must match title order, since onTabClick and updateTabTitle use the same
        // indices 0, 1 and 2.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new DoingFragment());
        fragmentList.add(new FailedFragment());
        fragmentList.add(new FinishedFragment());

        // With three pages, the farthest page is two away, so a limit of 3 keeps every fragment
        // created while the user moves between tabs.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        // Assigned inline so that updateTabTitle can later call notifyDataSetChanged on this same
        // adapter; getCount follows titles.size(), which is 3 after the assignment above.
        commonNavigator.setAdapter(indicatorAdapter = new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One indicator serves the whole strip: a 30dp line with 3dp rounded ends, both
                // converted to pixels for this context, accelerating at its start edge and
                // decelerating at its end edge.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(DensityUtils2.dip2px(context, 30.0F));
                indicator.setColors(MileageMainActivity.this.getResources().getColor(2131099903));
                indicator.setRoundRadius(DensityUtils2.dip2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // A title view is built for each index; unselected titles use a resource colour
                // and the selected title uses black. The listener captures index, so each title
                // switches to its own page.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MileageMainActivity.this, 2131100020));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setOnClickListener(view -> onTabClick(index, view));
                return simplePagerTitleView;
            }

            // Switches the pager first, then sends one analytics event and one fill-click label
            // for each known tab; an index outside 0 to 2 only switches the page.
            private void onTabClick(final int index, View view) {
                view_pager.setCurrentItem(index);
                if (index == 0) {
                    AnalyticsTracker.trackEventAsync("HY147");
                    ToastUtils2.trackMileageFillClick("处理中");
                } else if (index == 1) {
                    AnalyticsTracker.trackEventAsync("HY148");
                    ToastUtils2.trackMileageFillClick("未成功");
                } else if (index == 2) {
                    AnalyticsTracker.trackEventAsync("HY149");
                    ToastUtils2.trackMileageFillClick("已完成");
                }
            }

        });
        magic_indicator.setNavigator(commonNavigator);

        ViewPagerHelper.a(magic_indicator, view_pager);
        // Defaults to 0, the first tab, when the extra is absent; ViewPager clamps a value past
        // the last page to the last page, so 5 becomes 2.
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        view_pager.setCurrentItem(selectPosition);
    }

    private IndicatorAdapter indicatorAdapter;

    /**
     * Must run after initViewPager, because indicatorAdapter is null and titles is empty before
     * it. The base string is fetched fresh each time, so counts replace each other rather than
     * pile up: a doing count of 4 and then 7 shows base(4) and then base(7). An unknown type
     * changes no title but still refreshes the adapter.
     */
    public void updateTabTitle(String type, int count) {

        if ("doing".equals(type)) {
            titles.set(0, getString(2131823818) + "(" + count + ")");
        } else if ("fail".equals(type)) {
            titles.set(1, getString(2131820618) + "(" + count + ")");
        } else if ("finish".equals(type)) {
            titles.set(2, getString(2131821564) + "(" + count + ")");
        }
        indicatorAdapter.notifyDataSetChanged();
    }

    private void showSupplyDialog() {
        DialogMileageSupplyFragment.showChooser(MileageMainActivity.this);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558744;
    }

    /**
     * Opens the list only when UserSession.isLogin() is true; otherwise the login screen
     * starts instead.
     */
    public static void start(Context context) {
        if (UserSession.isLogin()) {
            ActivityNavigator.startActivity(context, MileageMainActivity.class);
        } else {
            LoginActivity.startLogin(context);
        }
    }

    /**
     * CLEAR_TOP removes activities stacked above an existing instance in the task. The caller is
     * then finished so it does not remain behind. When not logged in, login starts for a
     * result and the caller stays open.
     */
    public static void startAtPosition(Activity activity, int position) {
        if (UserSession.isLogin()) {
            Intent intent = new Intent(activity, MileageMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // This key must match the getIntExtra call in initViewPager, or the page falls back to
            // 0.
            intent.putExtra("selectPosition", position);
            activity.startActivity(intent);
            activity.finish();
        } else {
            LoginActivity.startLoginForResult(activity);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Newline characters are removed from the subtitle string before it is shown, and the
        // toolbar is set up before the pager is built.
        pageName = "HY5";
        ToolbarUtils.setupToolbarWithSubtitle(MileageMainActivity.this, toolbar, iv_toolbar_back, tv_right, getString(2131825513), tv_toolbar_title, getString(2131822973).replaceAll("\n", ""));
        initViewPager();
    }

    @Override
    public void onBackPressed() {
        ToastUtils2.trackMileageFillHeadClick("返回");
        super.onBackPressed();
    }

    /**
     * The generated binding forwards clicks from both ids here and already wraps the call in the
     * same click instrumentation.
     */
    @OnClick({R.id.tv_right, R.id.btn_add})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // The right toolbar text shows the tip alone, with no callback and no analytics event.
            case R.id.tv_right: {
                DialogMileageSupplyTipFragment.showTip(this);
                break;
            }
            case R.id.btn_add: {
                AnalyticsTracker.trackEventAsync("HY143");
                ToastUtils2.trackMileageFillClick("添加");
                // The supply chooser does not open directly: showSupplyDialog is passed as the
                // callback, so it opens only when the tip fragment invokes it.
                DialogMileageSupplyTipFragment.showWithCallback(this, this::showSupplyDialog);
                break;
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base activity's setup falls inside the
        // trace. The other overrides likewise put begin hooks before their super call and end
        // hooks after it.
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
        // Only the stop notice is sent, before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
