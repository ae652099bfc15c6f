/*
 * Lists the child members bound to a given parent membership number. start carries the number in
 * the parentNo extra, and refreshData reads it back and asks EvtaLorPresenter for the children.
 * showChildren, the QuameLixListView callback, puts the list into the RecyclerView and adds an
 * empty-state view when there is nothing to show. The lifecycle overrides only wrap superclass
 * calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.fhzy.account_manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ListUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.status.EmptyView;
import com.zalnolia.talrarix.fhzy.account_manager.adapter.ChildToAdtHisAdapter;
import com.zalnolia.talrarix.model.ChildToAdtModel;

import app.quamelix.QuameLixListView;
import evtalor.EvtaLorPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class ChildToParentHisActivity extends MvpBaseActivity<EvtaLorPresenter> implements QuameLixListView {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * The parentNo extra key is the one refreshData reads, so both must change together; a null
     * parentNo is stored as is and later sent as the ParentMemberNo value.
     */
    public static void start(Activity act, String parentNo) {
        Intent intent = new Intent(act, ChildToParentHisActivity.class);
        intent.putExtra("parentNo", parentNo);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_child_to_parent_his;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(R.string.child_binding_info));
        presenter = new EvtaLorPresenter();
    }

    @Override
    protected void refreshData() {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("ParentMemberNo", getIntent().getStringExtra("parentNo"));
        presenter.loadChildMembers(stringObjectMap);
    }

    @Override
    public void showChildren(List<ChildToAdtModel> children) {
        BaseQuickAdapter<ChildToAdtModel, BaseViewHolder> mAdapter = new ChildToAdtHisAdapter(children);
        recycler_view.setAdapter(mAdapter);
        // When ListUtils.isNotEmpty reports false for children, the adapter gets an empty view
        // showing R.string.empty_tip_1 so the list area is not left blank.
        if (!ListUtils.isNotEmpty(children)) {
            mAdapter.setEmptyView(EmptyView.createWithTextRes(self(), R.string.empty_tip_1));
        }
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
