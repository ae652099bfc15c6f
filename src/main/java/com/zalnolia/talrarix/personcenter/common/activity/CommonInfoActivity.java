/*
 * Hosts a four-tab screen of the user's saved information: passengers, contacts, mailing addresses
 * and invoice titles. Each tab is a fragment in a ViewPager linked to a MagicIndicator tab strip.
 * handleIntent sets the title and builds the pages, so it relies on magicIndicator and viewPager
 * already being bound. Back presses and tab selections are reported to AnalyticsTracker. Each
 * lifecycle override wraps its superclass call with performance-monitoring hooks.
 */
package com.zalnolia.talrarix.personcenter.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.personcenter.common.fragment.ContactsFragment;
import com.zalnolia.talrarix.personcenter.common.fragment.InvoiceTitleFragment;
import com.zalnolia.talrarix.personcenter.common.fragment.MailingFragment;
import com.zalnolia.talrarix.personcenter.common.fragment.PassengerFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

@NBSInstrumented
public class CommonInfoActivity extends ActionBarActivity
     {

    /**
     * Starts the screen with a bare explicit intent and no extras, since handleIntent never reads
     * its argument.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, CommonInfoActivity.class));
    }

    /**
     * Filled by CommonInfoActivity_ViewBinding and set back to null by its unbind, as is
     * viewPager.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId4() {
        return R.layout.common_info_activity;
    }



    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.common_info);
        setupPages();
    }

    @Override
    public void onBackPressed() {
        // The header back action is logged before super.onBackPressed closes the screen.
        AnalyticsTracker.trackEventSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "Head_Click", "\u8fd4\u56de");
        super.onBackPressed();
    }

    /**
     * Builds the tab titles and the fragments as two parallel lists whose order must match: index
     * 0 is passengers, 1 contacts, 2 mailing address and 3 invoice title. The page-change listener
     * below uses the same indexes, so reordering a tab means changing all three places together.
     */
    public void setupPages() {
        List<String> strings = new ArrayList<>();
        List<Fragment> viewList = new ArrayList<>();
        strings.add(getString(R.string.passenger));
        strings.add(getString(R.string.linkman));
        strings.add(getString(R.string.mailing_address));
        strings.add(getString(R.string.invoice_title));
        viewList.add(PassengerFragment.newInstance());
        viewList.add(ContactsFragment.newDefaultInstance());
        viewList.add(MailingFragment.newDefaultInstance());
        viewList.add(InvoiceTitleFragment.newDefaultInstance());
        // FragmentAdapter pairs fragment i with title i, which is why both lists must have the
        // same length and order.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), viewList, strings);
        viewPager.setAdapter(adapter);
        // A limit of 4 is more than the three other pages, so every tab stays alive once it is
        // created and swiping never rebuilds a fragment's state.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // The enter and exit hooks bracket the whole handler, and because the if chain has
                // no early return, the exit hook runs on every path.
                NBSActionInstrumentation.onPageSelectedEnter(i, this);
                // Each branch logs the same category and action and changes only the tab label; an
                // index outside 0–3 logs nothing.
                if (i == 0) {
                    AnalyticsTracker.trackEventSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click", "\u4e58\u673a\u4eba");
                } else if (i == 1) {
                    AnalyticsTracker.trackEventSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click", "\u8054\u7cfb\u4eba");
                } else if (i == 2) {
                    AnalyticsTracker.trackEventSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click", "\u90ae\u5bc4\u5730\u5740");
                } else if (i == 3) {
                    AnalyticsTracker.trackEventSimple("CommonInformationPage_Click", "\u5e38\u7528\u4fe1\u606f\u9875", "CommonInformation_Click", "\u53d1\u7968\u62ac\u5934");
                }
                NBSActionInstrumentation.onPageSelectedExit();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new NavigatorTitleAdapter(viewPager));
        magicIndicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection events to the indicator, so the
        // highlighted title follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the measured span includes the superclass's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its super call with begin and end hooks, except onStop,
        // which only notifies the state monitor.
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
