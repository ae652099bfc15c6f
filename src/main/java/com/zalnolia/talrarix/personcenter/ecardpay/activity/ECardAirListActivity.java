/*
 * Shows an e-card's records in four pages of EcardStatusFragment inside a ViewPager, with a title
 * strip kept in sync with the pager. handleIntent reads an EcardTranModel from "ecardInfo", sets
 * the toolbar title and builds the pager. Each fragment learns its page through a
 * "fragmentPosition" argument added to a copy of the intent's extras. selectTab lets other code
 * switch pages and refresh the first page, and onNewIntent returns to the first page. The
 * lifecycle overrides wrap the superclass calls with instrumentation.
 */
package com.zalnolia.talrarix.personcenter.ecardpay.activity;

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
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.ecard.EcardTranModel;
import com.zalnolia.talrarix.personcenter.ecardpay.fragment.EcardStatusFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.zalnolia.talrarix.common.utils.DensityUtils;

import navigator.CommonNavigator;

import navigatorapi.IPagerIndicator;
import navigatorapi.IPagerTitleView;
import navigatorapi.IndicatorAdapter;

import indicators.LinePagerIndicator;

import app.passenger.CodeTypes;

@NBSInstrumented
public class ECardAirListActivity extends ToolbarActivity {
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
     * Feeds the title strip, and its getCount follows titles, so titles and the fragment list must
     * keep the same length and order.
     */
    private IndicatorAdapter navigatorAdapter;
    private List<String> titles;
    /**
     * Created with the activity and kept as a field so selectTab can refresh the page-0 fragment;
     * the other three pages are local to initViewPager.
     */
    private EcardStatusFragment statusFragment = new EcardStatusFragment();

    private void initViewPager(Intent intent) {
        List<Fragment> list = new ArrayList<>();
        // Four titles, in the same order as the fragments added below.
        titles = new ArrayList<>(Arrays.asList(getString(2131820879),  getString(2131825150), getString(2131824896), getString(2131825510)));
        // Intent.getExtras returns a new Bundle copy on each call, so every fragment gets its own
        // position value; with no extras it returns null and putInt throws.
        Bundle bstatus = intent.getExtras(), bprepaid = intent.getExtras(), bconsume = intent.getExtras(), bothers = intent.getExtras();
        Fragment ecardStatusFragment = new EcardStatusFragment();
        Fragment ecardOthersFragment = new EcardStatusFragment();
        Fragment ecardPrepaidFragment = new EcardStatusFragment();
        bstatus.putInt("fragmentPosition", 0);
        statusFragment.setArguments(bstatus);
        // The fragment in ecardStatusFragment gets position 1, ecardPrepaidFragment gets 2 and
        // ecardOthersFragment gets 3, so the variable names do not match the page indexes.
        bprepaid.putInt("fragmentPosition", 1);
        ecardStatusFragment.setArguments(bprepaid);
        bconsume.putInt("fragmentPosition", 2);
        ecardPrepaidFragment.setArguments(bconsume);
        bothers.putInt("fragmentPosition", 3);
        ecardOthersFragment.setArguments(bothers);
        // List order sets the page index, 0 to 3, matching each fragment's "fragmentPosition".
        list.add(statusFragment);
        list.add(ecardStatusFragment);
        list.add(ecardPrepaidFragment);
        list.add(ecardOthersFragment);
        // With four pages and a limit of 3, every page stays within the limit of whichever page is
        // shown, so no page fragment is torn down while swiping.
        view_pager.setOffscreenPageLimit(3);
        view_pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        navigatorAdapter = new IndicatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView mSimplePagerTitleView = new SimplePagerTitleView(context);
                mSimplePagerTitleView.setNormalColor(ContextCompat.getColor(ECardAirListActivity.this, 2131100020));
                mSimplePagerTitleView.setSelectedColor(Color.BLACK);
                mSimplePagerTitleView.setText(titles.get(index));
                // The tap handler uses the captured index, so each title switches the pager to its
                // own page.
                mSimplePagerTitleView.setOnClickListener(view -> onItemClick(index, view));
                return mSimplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // Sizes are given in dp and converted to pixels for the screen density.
                indicator.setLineWidth(DensityUtils.dp2px(context, 30.0F));
                indicator.setColors(getResources().getColor(2131099903));
                indicator.setRoundRadius(DensityUtils.dp2px(context, 3.0F));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                return indicator;
            }

            private void onItemClick(int index, View view) {
                view_pager.setCurrentItem(index);
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magic_indicator.setNavigator(commonNavigator);
        // Links the title strip to the pager so swipes move the indicator as well as taps.
        ViewPagerHelper.a(magic_indicator, view_pager);
        // The start page comes from "selectPosition", defaulting to 0, and is applied only after
        // the pager and strip are set up.
        int selectPosition = getIntent().getIntExtra("selectPosition", 0);
        view_pager.setCurrentItem(selectPosition);
    }

    public static void start(Context context, EcardTranModel model) {
        // Only "ecardInfo" is put on the intent here, so pages opened through start begin at page
        // 0.
        IntentUtils2.startActivityWithSerializable(context, ECardAirListActivity.class, "ecardInfo", model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        EcardTranModel info = (EcardTranModel) intent.getSerializableExtra("ecardInfo");
        // The title resource depends only on CodeTypes.isCode0E for the card type.
        String title = CodeTypes.isCode0E(info.getCardType()) ? getString(2131824837) : getString(2131824834);
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, title);
        initViewPager(intent);
    }

    public void selectTab(int index) {
        view_pager.setCurrentItem(index);
        // Only the first page is refreshed, through the fragment kept in statusFragment.
        if(index == 0){
            statusFragment.refreshList();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page is reset here; the new intent's extras are not read and the fragments keep
        // their arguments.
        view_pager.setCurrentItem(0);
    }

    @Override
    protected int getLayoutId4() {
        return 2131558591;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
