/*
 * Shows a paged list of past feedback entries on top of BaseRefreshActivity. handleIntent sets the
 * toolbar title, then creates and attaches the presenter before handing the intent to the base
 * class. getStartPage makes 1 the first page number, and loadData passes each page index and size
 * on to the presenter. A tap on a row opens the detail screen for that entry and clears its
 * RED_FLAG in place. An empty history closes the screen. The lifecycle overrides surround the base
 * calls with NBS tracing calls.
 */
package com.zalnolia.talrarix.personcenter.feedback.activity;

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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.FeedBackHisModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackHisAdapter;

import app.feedback.FeedBackHisView;

import feedback.FeedbackHistoryPresenter;

@NBSInstrumented
public class FeedBackHistoryActivity extends BaseRefreshActivity<FeedbackHistoryPresenter,
        FeedBackHisAdapter, FeedBackHisModel> implements FeedBackHisView {

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    /**
     * 启动当前页
     */
    public static void start(Context context) {
        // The intent is explicit and carries no extras, so handleIntent gets nothing specific to
        // read from it.
        Intent call = new Intent(context, FeedBackHistoryActivity.class);
        context.startActivity(call);
    }

    @Override
    protected void handleIntent(Intent aIn) {
        ToolbarUtils.setupToolbarWithHtmlTitle(this, toolbar, iv_toolbar_back,
                tv_toolbar_title, getString(2131822101));
        // The presenter is created and attached before super.handleIntent so that it is already
        // set while the base class does its own handling.
        presenter = new FeedbackHistoryPresenter();
        presenter.attachView(this);
        super.handleIntent(aIn);
    }

    @Override
    protected FeedBackHisAdapter createAdapter() {
        // The adapter starts with no data. Rows only appear once the presenter delivers results.
        return new FeedBackHisAdapter(null);
    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    protected int getLayoutId4() {
        return 2131560688;
    }

    @Override
    protected void initAdapter() {
        // Adds a vertical divider between rows, drawn with a drawable resource instead of the
        // default line.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, 2131234174));
        recyclerView.addItemDecoration(divider);
        // A tap on a row goes to onFeedBackItemClick. Child-view clicks are not handled on this
        // screen.
        adapter.setOnItemClickListener(this::onFeedBackItemClick);
    }

    @Override
    public void showEmptyView() {
        // An empty history ends the activity instead of showing an empty-state view, so
        // getEmptyMessageId's text may never be shown here.
        finish();
    }

    @Override
    public int getEmptyMessageId() {
        return 2131822096;
    }

    @Override
    protected void loadData(int aPageIndex, int aPageSize) {
        // No request is made while getImmersionEnabled returns true. The page index is then just
        // dropped.
        if (getImmersionEnabled()) {
            return;
        }
        presenter.loadHistory(aPageIndex, aPageSize);
    }

    /**
     * The field is reached as this.adapter because the parameter of the same name shadows it. The
     * detail screen is started first, then the item's RED_FLAG is set to "0" and the whole list is
     * redrawn so the marker disappears on return.
     */
    private void onFeedBackItemClick(BaseQuickAdapter adapter, View view, int position) {
        FeedBackDetailsActivity.start(this, this.adapter.getItem(position).REQUEST_ID);
        this.adapter.getItem(position).RED_FLAG = "0";
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, and the end marker is recorded after it, so the
        // span covers the base creation work.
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
        // The state monitor is told about the start before the base onStart runs. The end marker
        // follows it.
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
