/*
 * Lists the user's past card reissue requests. handleIntent sets the title, creates
 * ReissueCardHistoryPresenter, attaches this activity as its ContactMapListView and asks it to
 * load the history. It then builds a vertical RecyclerView with a gray divider and a
 * CardPatchHistoryAdapter. The presenter hands rows back through showMapList, each row a map of
 * fields, and tapping a row opens CardPatchDetailsActivity with that map. The lifecycle overrides
 * only add NBS tracing around the superclass calls.
 */
package com.zalnolia.talrarix.fhzy.member_card_patch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.fhzy.member_card_patch.adapter.CardPatchHistoryAdapter;

import java.util.List;
import java.util.Map;

import app.user.UserSession;

import app.profile.ReissueCardHistoryPresenter;

import app.contactaddress.ContactMapListView;

@NBSInstrumented
public class CardPatchHistoryActivity extends MvpBaseActivity<ReissueCardHistoryPresenter> implements ContactMapListView {

    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.recycler_view_card_patch_his)
    public RecyclerView recycler_view_card_patch_his;
    /**
     * Holds the rows shown in the list; it is created in handleIntent and refilled by showMapList.
     */
    private CardPatchHistoryAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, CardPatchHistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_card_patch_history;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.txt_patch_history));
        // The presenter is created here and attached before loadReissueHistory is called, so its
        // results have a view to report to.
        presenter = new ReissueCardHistoryPresenter();
        presenter.attachView(this);
        presenter.loadReissueHistory();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view_card_patch_his.setLayoutManager(layoutManager);
        // Starts with no data, so rows appear only after showMapList. The adapter also receives
        // this context and the current user info from UserSession.
        adapter = new CardPatchHistoryAdapter(R.layout.item_card_patch_history, null, this, UserSession.getUserInfo());
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.rv_divider_gray));
        recycler_view_card_patch_his.addItemDecoration(itemDecoration);
        recycler_view_card_patch_his.setAdapter(adapter);
        // The lambda forwards to onItemClick, which reads the row from the adapter field rather
        // than from the lambda's parameter; both refer to the same adapter here.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows are the Map<String, Object> values delivered through showMapList. flag false gives
        // the details toolbar only its title, with no link back to this list.
        CardPatchDetailsActivity.launch(this, false, (Map<String, Object>) this.adapter.getItem(position));
    }

    @Override
    public void showMapList(List<Map<String, Object>> mapList) {
        // setNewData replaces the whole list rather than appending to it, so each load shows only
        // the latest result.
        adapter.setNewData(mapList);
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
