/*
 * Lists the child transfer records in a RecyclerView and opens the detail screen for a tapped
 * record. handleIntent sets the page name and toolbar, builds the adapter over an empty list and
 * creates the presenter. refreshData asks the presenter to load the records, and the result
 * arrives through showAddedChildren, which replaces the adapter's data. refreshData and
 * showAddedChildren dereference the presenter and adapter, so they work only after handleIntent
 * has run.
 */
package com.zalnolia.talrarix.fhzy.child_area.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.child_area.adapter.ChildShipAdapter;
import com.zalnolia.talrarix.model.TalveVioModel;

import java.util.ArrayList;
import java.util.List;

import ui.ChildShipHistoryPresenter;
import talvevio.view.TalveVioAddView;

@NBSInstrumented
public class ChildShipHistoryActivity extends MvpBaseActivity<ChildShipHistoryPresenter>
        implements BaseQuickAdapter.OnItemClickListener,
        TalveVioAddView {

    /**
     * Created in initRecyclerView and used by showAddedChildren, so it is null until handleIntent
     * has run.
     */
    private ChildShipAdapter adapter;

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    /**
     * Needs the bound recycle_view, so it can run only after view binding.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //设置RecyclerView 样式
        adapter = new ChildShipAdapter(this, new ArrayList<>());
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(adapter);

        // Routes row taps to onItemClick, which opens the detail screen for that row.
        adapter.setOnItemClickListener(this);
    }

    public static void start(Activity activity) {
        ActivityNavigator.startActivity(activity, ChildShipHistoryActivity.class);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_ship_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // pageName is inherited, and this screen sets it to "HY33" before anything else.
        pageName = "HY33";
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title,
                getString(R.string.ship_history));

        initRecyclerView();
        // The presenter is created last, after the adapter that its results will feed.
        presenter = new ChildShipHistoryPresenter();
    }

    @Override
    protected void refreshData() {
        // Data is loaded through the presenter, and the rows appear only when showAddedChildren is
        // called back.
        presenter.loadTalveVioList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The parameter shadows the adapter field. The cast holds because the list is only ever
        // filled with TalveVioModel items.
        TalveVioModel item = (TalveVioModel) adapter.getItem(position);
        // start serializes the tapped record into the intent under the detail screen's key.
        ChildShipDetailActivity.start(this, item);
    }

    @Override
    public void showAddedChildren(List<TalveVioModel> stringResourceData) {
        // The list must be non-null. An empty result installs the empty-list layout, inflated into
        // recycle_view's parent, before the data is swapped.
        if (stringResourceData.size() == 0) {
            adapter.setEmptyView(R.layout.empty_entrustlist, (ViewGroup) recycle_view.getParent());
        }
        // replaceData swaps the whole list, so an earlier load's rows do not stay next to the new
        // ones.
        adapter.replaceData(stringResourceData);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace starts before super.onCreate, so it covers the base class's setup.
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
        // Stop sends only the state-monitor notice, with no end marker.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
