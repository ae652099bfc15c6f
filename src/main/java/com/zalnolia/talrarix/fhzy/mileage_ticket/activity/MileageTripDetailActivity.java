/*
 * Lists every selected flight segment of a multi-leg mileage redemption trip. The caller passes a
 * BriroZaModel as the "briroZa" extra, and handleIntent hands that model's selected flights,
 * together with the model itself, to MileageFlightAdapter. A toolbar icon on the right opens the
 * online service dialog. Each lifecycle override wraps its super call in NetworkBench agent calls
 * so the agent records the activity's timing and state. The generated _ViewBinding fills the view
 * fields before handleIntent runs.
 */
package com.zalnolia.talrarix.fhzy.mileage_ticket.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import butterknife.OnClick;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.mileage_ticket.adapter.MileageFlightAdapter;
import com.zalnolia.talrarix.model.mileage_ticket.BriroZaModel;

/**
 * 里程兑换多程行程详情：逐段列出已选航班，布局与机票行程详情相同
 */
@NBSInstrumented
public class MileageTripDetailActivity extends ToolbarActivity {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.recycle_view)
    public RecyclerView recycle_view;

    public static void launch(Activity activity, BriroZaModel briroZa) {
        // The model must be Serializable for putExtra to accept it, and handleIntent reads it back
        // under the same "briroZa" key.
        activity.startActivity(new Intent(activity, MileageTripDetailActivity.class).putExtra("briroZa", briroZa));
    }

    @Override
    protected int getLayoutId4() {
        return 2131558863;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // This toolbar variant also shows the right-hand icon (iv_toolbar_right), which the click
        // handler below uses.
        ToolbarUtils.setupToolbarWithVisibleIconAndBackground(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(2131822152));
        // Nothing guards against a missing extra, so callers must always go through launch with a
        // non-null model.
        BriroZaModel briroZa = (BriroZaModel) intent.getSerializableExtra("briroZa");
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the full model as well as its flight list, so each row can draw on
        // trip-level data.
        recycle_view.setAdapter(new MileageFlightAdapter(this, briroZa.getSelectFlightModels(), briroZa));
    }

    @OnClick({R.id.iv_toolbar_right})
    public void onClick(View view) {
        // Enter and exit calls bracket the handler so the agent times the click. The binding's
        // listener also wraps its call to this method in the same pair.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.iv_toolbar_right) {
            DialogLauncher.showOnlineServiceDialog(this);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the base class's setup, including view
        // binding and handleIntent, falls inside the timed span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is only reported to the agent; the return value still comes from the base
        // class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super.onRestart so the agent measures only the restart
        // itself.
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
        // The agent is told the activity started before super.onStart runs, and the start is
        // closed after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end call follows it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
