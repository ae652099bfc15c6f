/*
 * Shows the refund progress of one upgrade order, passed in as a serialized DrateVelDetailsModel.
 * start packs the model into the intent under "detailsModel", and handleIntent reads it back.
 * handleIntent then lists the model's progress entries in reversed order through the adapter and
 * maps its refund type code to a status text and icon. Without a model in the intent, the status
 * stays blank and the list gets no adapter. The lifecycle overrides wrap the base behavior in
 * performance tracing.
 */
package com.zalnolia.talrarix.travelservice.upgrade_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.DrateVelDetailsModel;
import com.zalnolia.talrarix.travelservice.upgrade_ticket.adapter.DrateVelRefundDetailsAdapter;

import java.io.Serializable;
import java.util.Collections;

import app.dratevel.UpgradeBasePresenter;

import app.upgrade.presenter.DrateVelBasePresenter;

@NBSInstrumented
public class DrateVelRefundDetailsActivity extends ActionBarActivity<UpgradeBasePresenter> {


    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created only when a model is present in the intent.
     */
    private DrateVelRefundDetailsAdapter adapter;
    /**
     * Model read from the intent and kept for the activity's lifetime after handleIntent.
     */
    private DrateVelDetailsModel detailsModel;


    /**
     * The model is cast to Serializable, so a model class that does not implement it fails here
     * with a ClassCastException before the activity starts. The extra key must match the one
     * handleIntent reads.
     */
    public static void start(Context context, DrateVelDetailsModel model) {
        Intent intent = new Intent(context, DrateVelRefundDetailsActivity.class);
        intent.putExtra("detailsModel", (Serializable) model);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.my_tool);
        presenter = new DrateVelBasePresenter();

        // Cleared first so that the early return below leaves a blank status instead of any text
        // from the layout.
        tvOrderStatus.setText("");

        detailsModel = (DrateVelDetailsModel) intent.getSerializableExtra("detailsModel");
        // Missing extra: the list gets no adapter and the status stays blank.
        if (detailsModel == null) {
            return;
        }
        adapter = new DrateVelRefundDetailsAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(self()));
        recyclerView.setAdapter(adapter);
        // Collections.reverse works in place on the list the getter returns, and the adapter
        // receives the list from the next getter call. For a stored order A, B, C to show as C, B,
        // A, both calls must yield the same list.
        Collections.reverse(detailsModel.getREFUND_PROGRESS_LIST());
        adapter.setData2(detailsModel.getREFUND_PROGRESS_LIST());

        // Type codes map to a status as follows. "0", "1" and "4" show in progress. "2" shows
        // finished with refund but keeps the in-progress icon. "3" shows refused with its own
        // icon. Any other value blanks the text and removes the icon. For example, type "4" takes
        // the first branch.
        if (StringUtils.equalsAny(detailsModel.getREFUND_TYPE(), "0", "1", "4")) {
            tvOrderStatus.setText(R.string.refund_in_progress);
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refund_in_progress, 0, 0, 0);
        } else if (StringUtils.contentEquals2(detailsModel.getREFUND_TYPE(), "2")) {
            tvOrderStatus.setText(R.string.refund_finish_refound);
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refund_in_progress, 0, 0, 0);
        } else if (StringUtils.contentEquals2(detailsModel.getREFUND_TYPE(), "3")) {
            tvOrderStatus.setText(R.string.refund_finish_not_refound);
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_refund_refused, 0, 0, 0);
        } else {
            tvOrderStatus.setText("");
            tvOrderStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

    }


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_upgrade_refund_order_details;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing brackets super.onCreate: it starts before the call and ends after it, so the
        // span covers the base creation work.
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
