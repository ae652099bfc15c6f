/*
 * Shows transferees in three tabs that share one fragment type. Each tab's fragment is created
 * with a status key "0", "1" or "2" and titled from the unused, used and expired strings.
 * handleIntent builds the title and fragment lists, hands them to a FragmentAdapter on the
 * ViewPager, and ties a MagicIndicator with a CommonNavigator to the pager. The add button opens
 * ToolkitTransfereeQueryActivity, and when that screen calls back, only the fragment on the
 * visible tab is refreshed.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrarix.base.common.indicator.ViewPagerHelper;
import com.talrarix.base.common.indicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.adapter.FragmentAdapter;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.toolkit.transferee.fragment.ToolkitTransfereeListFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

/**
 * 受让人列表
 */
@NBSInstrumented
public class ToolkitTransfereeListActivity extends ActionBarActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_transferee_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.tf_title);

        // Titles and fragments are kept index-aligned: tab i shows titles.get(i) above
        // fragments.get(i).
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titles.add(getString(R.string.tf_ui_unused));
        fragments.add(ToolkitTransfereeListFragment.newInstance("0"));

        titles.add(getString(R.string.tf_ui_used));
        fragments.add(ToolkitTransfereeListFragment.newInstance("1"));

        titles.add(getString(R.string.tf_ui_expired));
        fragments.add(ToolkitTransfereeListFragment.newInstance("2"));

        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, titles));
        // A limit of 3 covers more than the two neighbouring pages, so all three pages stay alive
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter adapter = new NavigatorTitleAdapter(viewPager);
        adapter.setTitleClickListener(ToolkitTransfereeListActivity::onTabClick);
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // The pager starts at page 0 without firing a selection event, so the navigator is told
        // directly to mark the first tab.
        commonNavigator.onPageSelected(0);
        viewPager.setCurrentItem(0);

        // The lambda captures the same fragments list the adapter received, and refreshFragments
        // later searches that list.
        fabAdd.setOnClickListener(v -> onAddClick(fragments, v));
    }

    private static void onTabClick(ScaleTransitionPagerTitleView view, int position) {

    }

    private void onAddClick(List<Fragment> fragments, View v) {
        // refreshFragments runs only if and when the query screen invokes the callback passed
        // here.
        ToolkitTransfereeQueryActivity.launch(self(), () -> refreshFragments(fragments));
    }

    /**
     * Refreshes only the fragment whose index equals the current pager item. For example, with
     * item 1 showing, only the "1" fragment reloads, and the other two keep their current data.
     */
    private void refreshFragments(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            // indexOf returns the first matching entry. The three fragments are distinct
            // instances, so each one maps to its own position.
            if (fragment instanceof ToolkitTransfereeListFragment
                    && viewPager.getCurrentItem() == fragments.indexOf(fragment)) {
                ((ToolkitTransfereeListFragment) fragment).refreshPage();
            }
        }
    }

    /**
     * Opens the list with a plain startActivity, so no result comes back to the caller.
     */
    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, ToolkitTransfereeListActivity.class);
        activity.startActivity(intent);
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
