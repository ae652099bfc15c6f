/*
 * Shows the member's compensation history as a list and opens a detail screen for a tapped entry.
 * handleIntent sets the toolbar title and calls setupRecyclerView, which builds the list, adapter
 * and presenter; refreshData then uses that presenter to ask for the history. Results arrive
 * through the showTypes callback, which either fills the adapter or shows an empty placeholder.
 * Tapping a row passes its CompensateTypeModel to the detail screen. The lifecycle overrides wrap
 * each super call with instrumentation calls.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.compensate.CompensateTypeModel;
import com.zalnolia.talrarix.personcenter.service_compensate.adapter.CompensateHisAdapter;

import app.compensate.EvCompensatePresenter;

import app.compensate.ui.CompensateTypeView;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ServiceCompensateHisActivity extends MvpBaseActivity<EvCompensatePresenter>
        implements BaseQuickAdapter.OnItemClickListener, CompensateTypeView {
    /**
     * These four view fields are assigned from the layout ids by the matching binding class, and
     * set back to null by its unbind.
     */
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;


    /**
     * Created in setupRecyclerView with an empty list; showTypes later replaces its rows.
     */
    private CompensateHisAdapter historyAdapter;

    /**
     * Runs from handleIntent, so it must finish before refreshData calls queryEvCompensation on
     * presenter, and before showTypes or onItemClick use historyAdapter.
     */
    private void setupRecyclerView() {
        recycle_view.setLayoutManager(new LinearLayoutManager(this));
        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Replaces the default divider look with the full-width divider drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.drawable_rv_divider_full));
        recycle_view.addItemDecoration(dividerItemDecoration);

        // Starts with an empty list, so no rows show until showTypes delivers data.
        historyAdapter = new CompensateHisAdapter(this, new ArrayList<>());

        recycle_view.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(this);

        // The only assignment of presenter in this class; refreshData depends on it.
        presenter = new EvCompensatePresenter();
    }

    @Override
    public void showTypes(List<CompensateTypeModel> compensateTypeModels) {
        // When ListUtils.isNotEmpty is false, the placeholder layout is shown in the
        // RecyclerView's parent and the adapter's rows are left as they are. When it is true,
        // replaceData swaps in the whole new list.
        if (!ListUtils.isNotEmpty(compensateTypeModels)) {
            historyAdapter.setEmptyView(R.layout.layout_empty_placeholder, (ViewGroup) recycle_view.getParent());
        }
        if (ListUtils.isNotEmpty(compensateTypeModels)) {
            historyAdapter.replaceData(compensateTypeModels);
        }
    }

    /**
     * Opens the history screen with no extras; the list is always loaded from the presenter.
     */
    public static void start(Activity activity) {
        IntentUtils2.startActivity(activity, ServiceCompensateHisActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_compensate_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Sets the title from the ev_compensate_history string before the list is built.
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.ev_compensate_history));
        setupRecyclerView();
    }

    @Override
    protected void refreshData() {
        presenter.queryEvCompensation();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row's adapter item is cast to CompensateTypeModel. The detail screen receives
        // it as the compensateHisModel extra, together with the iv_security_tag view found inside
        // the tapped row.
        final CompensateTypeModel typeModel = (CompensateTypeModel) adapter.getItem(position);

        ServiceCompensateHisDetailActivity.start(this, typeModel, view.findViewById(R.id.iv_security_tag));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the trace.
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
        // Reports the start to the state monitor before super.onStart runs, and reports the end
        // after it.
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
