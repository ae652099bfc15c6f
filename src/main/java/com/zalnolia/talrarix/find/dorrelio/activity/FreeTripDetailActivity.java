/*
 * Shows the outbound and return flight segments of a confirmed trip, each as its own row. start()
 * puts a DorreLioConfirmModel into the launch intent. handleIntent sets up the toolbar and then
 * initFlightInfo reads the model back, inflating one row per segment into the outbound or return
 * container; a FreeDetailViewHolder fills each row. When there are no return segments, the return
 * block and its divider are hidden. The lifecycle overrides wrap each super call with NBS agent
 * calls that report the activity's create, restart, resume, start, stop and key events.
 */
package com.zalnolia.talrarix.find.dorrelio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.find.dorrelio.view.FreeDetailViewHolder;
import com.zalnolia.talrarix.model.dorrelio.DorreLioConfirmModel;
import com.zalnolia.talrarix.model.dorrelio.DorreLioFlightListModel;

import java.util.List;

@NBSInstrumented
public class FreeTripDetailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;

    @BindView(R.id.ll_flight_info)
    LinearLayout ll_flight_info;

    @BindView(R.id.ll_back_flight_info)
    LinearLayout ll_back_flight_info;

    @BindView(R.id.tv_circle_line)
    TextView tv_circle_line;

    /**
     * Launch entry. The model goes in as a Serializable extra under "dorreLioFlightModel", the key
     * initFlightInfo reads back, so the two must change together.
     */
    public static void start(Activity source, DorreLioConfirmModel model) {
        ActivityNavigator.startActivityWithSerializable(source, FreeTripDetailActivity.class, "dorreLioFlightModel", model);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The toolbar gets the free_title_3 title and a visible right icon; that icon is the one
        // whose click opens the online service dialog in onClick.
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.free_title_3));
        initFlightInfo();
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View v) {
        // Enter and exit bracket the whole switch, so the instrumentation sees the handler's full
        // duration.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                ActivityUtils.showOnlineServiceDialog(FreeTripDetailActivity.this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void initFlightInfo() {
        Bundle bundle = getIntent().getExtras();
        // Precondition: the extras must hold the model under the key that start() writes. A launch
        // without extras, or without that key, fails here or on the next line, since nothing
        // checks for null.
        DorreLioConfirmModel dorreLioFlight = (DorreLioConfirmModel) bundle.getSerializable("dorreLioFlightModel");

        DorreLioFlightListModel flightListModel = dorreLioFlight.mFlightListModel;
        List<DorreLioFlightListModel.FlightSegmentList> onList = flightListModel.flightSegmentList;
        List<DorreLioFlightListModel.FlightSegmentList> backList = flightListModel.backFlightSegmentList;

        // Each segment index gets its own inflated row, and rows are added in list order. The
        // holder receives the whole model plus the index, with true for the outbound list and
        // false for the return list. For example, two outbound segments give two rows for indices
        // 0 and 1.
        if (ListUtils.isNotEmpty(onList)) {
            for (int i = 0; i < onList.size(); i++) {
                View onView = View.inflate(FreeTripDetailActivity.this, R.layout.free_train_listview_item, null);
                new FreeDetailViewHolder(this, onView, dorreLioFlight, i, true);
                ll_flight_info.addView(onView);
            }
        }

        if (ListUtils.isNotEmpty(backList)) {
            for (int i = 0; i < backList.size(); i++) {
                View backView = View.inflate(FreeTripDetailActivity.this, R.layout.free_train_listview_item, null);
                new FreeDetailViewHolder(this, backView, dorreLioFlight, i, false);
                ll_back_flight_info.addView(backView);
            }
        } else {
            // This is the one-way case. The outbound card takes a standalone card background, and
            // the divider line and return container are removed with GONE so they take no space.
            ll_flight_info.setBackgroundResource(R.drawable.search_scoll_bg_card);
            tv_circle_line.setVisibility(View.GONE);
            ll_back_flight_info.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId4() {
        // The base activity inflates this layout, so the IDs bound to the fields above must exist
        // in it.
        return R.layout.activity_free_detail;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span, which closes after it.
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
        // The state monitor is told on start and on stop, so it can follow this activity's visible
        // period.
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
