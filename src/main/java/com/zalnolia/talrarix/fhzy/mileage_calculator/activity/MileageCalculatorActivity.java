/*
 * Shows the mileage calculator as a list inside a nested scroll view, and the scroll position
 * decides whether the toolbar title is shown. handleIntent creates the presenter, links the scroll
 * view to the toolbar and attaches the adapter. refreshData asks the presenter for mileages, and
 * the results come back through showMileages into that adapter. Lifecycle and key callbacks report
 * to a tracing agent around the base class calls.
 */
package com.zalnolia.talrarix.fhzy.mileage_calculator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ImmersionActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DeviceUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.widget.scrollview.AirNestedScrollView;
import com.zalnolia.talrarix.fhzy.mileage_calculator.adapter.MileageCalculatorAdapter;
import com.zalnolia.talrarix.model.MileageCalculatorModel;

import java.util.List;

import app.mileage5.MileagePresenter;
import app.mileage5.MileageView;
import app.mileage6.MileageCalculatorPresenter;

@NBSInstrumented
public class MileageCalculatorActivity extends ImmersionActivity<MileagePresenter> implements MileageView {

    @BindView(R.id.nestedScrollView)
    AirNestedScrollView nestedScrollView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Read once at construction. One full top bar height of scrolling counts as a fully opaque
     * toolbar.
     */
    private int topBarHeight = DeviceUtils.getTopBarHeight();
    /**
     * Created in handleIntent; every list that arrives through showMileages is handed to it.
     */
    private MileageCalculatorAdapter adapter;

    public static void start(Context context) {
        IntentUtils2.startActivity(context, MileageCalculatorActivity.class);
    }

    // Shows the toolbar title only once the toolbar has become mostly opaque
    private void onScrollChanged(AirNestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example, a top bar 200 px high scrolled by 50 px gives 0.25, which keeps the title
        // empty.
        float alpha = scrollY / (float) topBarHeight;
        // Nothing changes while there is no toolbar or when the scroll view already reports this
        // exact alpha.
        if (toolbar != null && nestedScrollView.getToolbarAlpha() != alpha) {
            if (alpha > 0 && alpha < 1) {
                float delta = Math.abs(nestedScrollView.getToolbarAlpha() - alpha);
                // During the fade the title changes only once alpha differs from the scroll view's
                // alpha by at least 0.1. For example, 0.35 against 0.42 differs by 0.07, so the
                // title is left as it was.
                if (delta >= 0.1) {
                    // Below 0.4 the title is cleared; from 0.4 up to just under 1 it shows the
                    // calculator title.
                    if (alpha < 0.4) {
                        titleView.setText("");
                    } else {
                        titleView.setText(R.string.hshzy_title36);
                    }
                }
            } else if (alpha >= 1) {
                // Past one top bar height the title is set, unless the scroll view already reports
                // full opacity.
                if (nestedScrollView.getToolbarAlpha() == 1) {
                    return;
                }
                titleView.setText(R.string.hshzy_title36);
            } else if (alpha <= 0) {
                // Back at or above the top the title is cleared, unless the scroll view already
                // reports zero alpha.
                if (nestedScrollView.getToolbarAlpha() == 0) {
                    return;
                }
                titleView.setText("");
            }
        }
    }

    @Override
    public void showMileages(List<MileageCalculatorModel> mileages) {
        adapter.setData2(mileages);
    }

    @Override
    protected void handleIntent(Intent getIntent) {
        // refreshData calls this presenter, so it relies on handleIntent having run first.
        presenter = new MileageCalculatorPresenter();

        nestedScrollView.setup(self(), toolbar);
        nestedScrollView.setAirOnScrollChangeListener(this::onScrollChanged);

        adapter = new MileageCalculatorAdapter();
        // A vertical linear layout, one calculator row per line.
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void refreshData() {
        presenter.requestMileage();
    }

    @Override
    public void onBackPressed() {
        // Logs the header back-tap event, then super still performs the normal back handling.
        AnalyticsUtils.trackEventSimple("FFPValue-addedServicesPage_Click", "增值服务计算器", "Head_Click", "返回");
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.act_mileage_calculator;
    }

    /**
     * Instrumented
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's creation work falls inside
        // the trace, and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Instrumented
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key code is recorded first, and super's result is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Instrumented
     */
    @Override
    public void onRestart() {
        // Begin and end markers wrap super so that the measured span covers the base class's work;
        // onResume follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Instrumented
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Instrumented
     */
    @Override
    public void onStart() {
        // Start and stop are reported to the app state monitor, and only onStart also records an
        // end marker after super.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Instrumented
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
