/*
 * Shows a tabbed pager of service entries for one service type, which start() passes in the "type"
 * extra. handleIntent reads that type, sets the title for 53 or 60 and then calls initTabs.
 * initTabs builds one tab title and one MergeServiceFragment holding that type's entries, then
 * wires the ViewPager to the MagicIndicator. Any other type sets no title and leaves the pager
 * with no pages. The lifecycle overrides only wrap their super calls with NBS tracing calls.
 */
package com.zalnolia.talrarix.travelservice.merge.activity;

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
import com.zalnolia.talrarix.common.utils.LocaleUtils;
import com.zalnolia.talrarix.common.widget.indicator.MagicIndicator;
import com.zalnolia.talrarix.model.MergeServiceModel;
import com.zalnolia.talrarix.travelservice.merge.fragment.MergeServiceFragment;

import java.util.ArrayList;
import java.util.List;

import app.viewpager.indicator.NavigatorTitleAdapter;

import navigator.CommonNavigator;

@NBSInstrumented
public class MergeServiceActivity extends ActionBarActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Stays 0 until handleIntent reads the extra. Only 53 and 60 are recognised by handleIntent
     * and initTabs.
     */
    int serviceType = 0;

    /**
     * Needs magicIndicator and viewPager already bound, and serviceType already set, because the
     * tab lists are built from it. The tabs and fragments lists are kept index-aligned, one title
     * per fragment page.
     */
    private void initTabs() {
        List<String> tabs = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        if (serviceType == 53) {
            tabs.add(getString(R.string.ac_m_2_0_merge_service_hint));

            ArrayList<MergeServiceModel> models = new ArrayList<>();
            // The third int of each entry matches a case in MergeServiceFragment's click switch,
            // and the fourth matches a layout type registered in MergeServiceAdapter. So 53/53
            // opens the introduce screen and is drawn with item_merge_service.
            models.add(new MergeServiceModel(getString(R.string.ac_m_2_0_merge_service_hint), R.mipmap.ic_m_2_0_merge_service2, 53, 53));
            // The instruction entry (type 226) is only offered for this locale
            if (LocaleUtils.isChineseLocale()) {
                // When added, this entry sits at position 1, after the type 53 entry, and uses the
                // same layout type 53.
                models.add(new MergeServiceModel(getString(R.string.no_immediate_refund_explain_title), R.mipmap.ic_baby_insurance, 226, 53));
            }
            fragments.add(MergeServiceFragment.newInstance(models));
        } else if (serviceType == 60) {
            tabs.add(getString(R.string.self_free_wifi));

            ArrayList<MergeServiceModel> models = new ArrayList<>();
            models.add(new MergeServiceModel(getString(R.string.free_wifi_service_title), R.mipmap.ic_m_2_0_merge_service4, 60, 60));
            // This constructor also takes a subtitle. MergeServiceAdapter shows it only for layout
            // type 60, and only when it is non-empty.
            models.add(new MergeServiceModel(getString(R.string.ac_m_2_0_voucher_gifting_title), getString(R.string.ac_m_2_0_voucher_gifting_hint), R.mipmap.ic_m_2_0_merge_service_gift, 67, 60));
            fragments.add(MergeServiceFragment.newInstance(models));
        }

        // With an unknown type both lists are empty, so the adapter has zero pages and the
        // indicator has no titles.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, tabs);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(1);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        NavigatorTitleAdapter commonNavigatorAdapter = new NavigatorTitleAdapter(viewPager);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that page changes and tab selection stay in step.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The "type" key must match the one read in handleIntent.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MergeServiceActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra yields 0, which neither branch below nor initTabs recognises.
        serviceType = intent.getIntExtra("type", 0);
        if (serviceType == 53) {
            setTitleRes(R.string.ac_m_2_0_merge_service);
        } else if (serviceType == 60) {
            setTitleRes(R.string.self_free_wifi);
        }
        // initTabs runs only after serviceType has been read, since both of its branches depend on
        // it.
        initTabs();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_merge_service;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the trace. The end marker follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then returns the base result unchanged, so key handling itself is
        // not altered.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end markers bracket the super call, so the timing covers only the base restart
        // work.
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
        // Reports the start before delegating, and onStop below reports the stop the same way.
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
