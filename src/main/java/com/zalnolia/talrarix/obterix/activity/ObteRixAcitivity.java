/*
 * Hosts two fragments in a view pager: a search page at index 0 and a follow-list page at index 1.
 * An optional ObteRixBean travels from start or newIntent through the intent extras into the
 * search fragment's arguments. Other code can switch pages with showPage and hand a list to the
 * follow page. The same call can set a flag that makes the back button move between the pages
 * instead of closing the screen. The activity also records the last touch-down point in screen
 * coordinates, and its lifecycle methods report to the performance monitoring agent.
 */
package com.zalnolia.talrarix.obterix.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.adapter.ViewPagerAdapter;
import com.zalnolia.talrarix.common.widget.viewpager.CustomViewPager;
import com.zalnolia.talrarix.model.ObteRixModel.ObteRixBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ObteRixAcitivity extends MvpBaseActivity {

    @BindView(R.id.flight_dyn_viewpager)
    CustomViewPager flight_dyn_viewpager;

    /**
     * Index 0 holds the search fragment and index 1 holds the follow fragment. The list stays null
     * until handleIntent fills it.
     */
    private List<Fragment> fragments;
    private int currentPage;

    public boolean backToFirstPage = false;
    /**
     * This public field holds the raw screen coordinates of the most recent ACTION_DOWN, for other
     * code to read.
     */
    public Point touchPoint = new Point();

    private Bundle createArguments(ObteRixBean bean) {
        Bundle bundle = new Bundle();
        // With a null bean the bundle stays empty, so hasBean is missing rather than false.
        if (bean != null) {
            bundle.putBoolean("hasBean", true);
            bundle.putSerializable("bean", bean);
        }
        return bundle;
    }

    public static Intent newIntent(Context context, ObteRixBean bean) {
        Intent intent = new Intent(context, ObteRixAcitivity.class);
        // The extra is added only for a non-null bean, which is why handleIntent checks hasExtra
        // before reading it.
        if (bean != null) {
            intent.putExtra("bean", bean);
        }
        return intent;
    }

    public static void start(Context context, ObteRixBean bean) {
        context.startActivity(newIntent(context, bean));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the down event is recorded. Every event, including this one, is still passed on to
        // super unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchPoint.x = (int) ev.getRawX();
            touchPoint.y = (int) ev.getRawY();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void handleIntent(Intent intent) {
        ObteRixBean bean = null;
        if (intent.hasExtra("bean")) {
            bean = (ObteRixBean) intent.getSerializableExtra("bean");
        }
        fragments = new ArrayList<>();
        FllightDynamicsSearchFragemnt obteRixSearchFragment =
                FllightDynamicsSearchFragemnt.newInstance(createArguments(bean));
        // The follow fragment gets no arguments; its data arrives later through showPage.
        FligthDynamicsFollowFragment followFragment = FligthDynamicsFollowFragment.newInstance(null);

        currentPage = 0;

        fragments.add(obteRixSearchFragment);
        fragments.add(followFragment);
        flight_dyn_viewpager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
    }

    public void showPage(int page, List<Map<String, Object>> param, boolean backToFirstPage) {
        // This guard makes calls that arrive before handleIntent has built the two pages do
        // nothing.
        if (fragments == null || fragments.size() < 2) return;
        this.backToFirstPage = backToFirstPage;
        // Passing false switches pages without the smooth-scroll animation. The page must be 0 or
        // 1, otherwise fragments.get below throws.
        flight_dyn_viewpager.setCurrentItem(page, false);
        Fragment fragment = fragments.get(page);
        // Only the follow page uses param. For page 0 it is ignored.
        if (fragment instanceof FligthDynamicsFollowFragment) {
            ((FligthDynamicsFollowFragment) fragment).showFollowList(param);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is sent to the search fragment at index 0, whatever its request code.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // while flagged, back switches between the two pages instead of closing
        if (backToFirstPage) {
            // Both branches call showPage with false, which clears the flag. Only the first back
            // press after flagging switches pages: for example, on page 1 one press shows page 0,
            // and the next press closes the activity.
            if (flight_dyn_viewpager.getCurrentItem() == 0) {
                showPage(1, null, false);
            } else {
                showPage(0, null, false);
            }
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_flight_dynamics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing calls surround super.onCreate, so the time spent in the base class's setup
        // is included in the measurement.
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
        // The state monitor is told about the start before super runs, and the end marker follows
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The monitor records the stop before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
