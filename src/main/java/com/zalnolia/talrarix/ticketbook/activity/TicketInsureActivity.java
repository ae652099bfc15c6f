/*
 * Shows the list of passengers it was launched with, drawn through TicketInsureAdapter, and sends
 * that adapter's list back to the calling fragment when the right-hand toolbar text is tapped. The
 * list travels in and out under the same "selectedInsure" extra key, and the result is set with
 * RESULT_OK before the page finishes. Analytics events are logged on entry, on confirm and on
 * back. The lifecycle overrides only wrap the superclass calls with NBS instrumentation hooks.
 */
package com.zalnolia.talrarix.ticketbook.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.PassengerModel;
import com.zalnolia.talrarix.ticketbook.adapter.TicketInsureAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @PageName 综合险
 */
@NBSInstrumented
public class TicketInsureActivity extends ToolbarActivity {
    /**
     * These view fields are filled by TicketInsureActivity_ViewBinding from the layout and set
     * back to null by its unbind, so they are only usable while bound.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.recycle_view_insure)
    RecyclerView recycle_view_insure;
    /**
     * Built in initRecyclerView from the launch list; whatever list it holds when the user
     * confirms is the list returned to the caller.
     */
    TicketInsureAdapter adapter;

    /**
     * Uses request code 87, so the caller's onActivityResult must match 87 and read the
     * "selectedInsure" key. The cast requires selected to really be an ArrayList, otherwise a
     * ClassCastException is thrown.
     */
    public static void startForResult(Fragment fragment, List<PassengerModel> selected) {
        Intent intent = new Intent(fragment.getActivity(), TicketInsureActivity.class);
        intent.putParcelableArrayListExtra("selectedInsure", (ArrayList<? extends Parcelable>) selected);
        fragment.startActivityForResult(intent, 87);
    }

    /**
     * Layout resource id handed to ToolbarActivity, which inflates it.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558850;
    }

    /**
     * Logs the page-view event, sets up the toolbar with a title and a second string resource,
     * then builds the list; the toolbar views must already be bound when this runs.
     */
    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsTracker.trackEventSimple("AllRisksTransaction_View",
                "综合险办理页",
                "AllRisksTransaction_View",
                "选择保险人");
        ToolbarUtils.setupToolbarWithTitleAndBackground(this, toolbar, iv_toolbar_back, tv_right, getString(2131820781), tv_toolbar_title, getString(2131825032));
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Null if the activity was started without the extra; the value goes to the adapter
        // unchanged.
        ArrayList<PassengerModel> selectedInsure = getIntent().getParcelableArrayListExtra("selectedInsure");
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, 2131231639));
        recycle_view_insure.addItemDecoration(itemDecoration);
        adapter = new TicketInsureAdapter(selectedInsure);
        recycle_view_insure.setAdapter(adapter);

        // The header is inflated with no parent and added after the adapter is attached, so it
        // sits above the passenger rows.
        View header = View.inflate(this, 2131560378, null);
        adapter.addHeaderView(header);
    }

    /**
     * The id check keeps the confirm logic tied to tv_right even though the binding only wires
     * that one view.
     */
    @OnClick(R.id.tv_right)
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (view.getId() == R.id.tv_right) {
            AnalyticsTracker.trackEventSimple("AllRisksTransaction_Click",
                    "综合险办理页",
                    "AllRisksTransaction_Click",
                    "确定");
            returnSelectedInsure();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * super runs first and closes the page without calling setResult, so the caller receives
     * RESULT_CANCELED; the "back" event is logged afterwards.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsTracker.trackEventSimple("AllRisksTransaction_Click",
                "综合险办理页",
                "AllRisksTransaction_Click",
                "返回");
    }

    /**
     * Sends the adapter's current list back under the launch key. The cast requires getData to
     * return an ArrayList.
     */
    private void returnSelectedInsure() {
        List<PassengerModel> data = adapter.getData();
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("selectedInsure", (ArrayList<? extends Parcelable>) data);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * Each lifecycle override calls a begin hook before super and an end hook after it, so the
     * measured span covers the superclass work.
     */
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
