/*
 * Shows the messages for one trip, which is passed in as a TravelDetailsQryModel under the "bean"
 * extra. handleIntent reads that model and titles the toolbar with its flight number. It then
 * creates and attaches the presenter before letting the base class handle the intent. loadData
 * passes the model and the page arguments straight to the presenter. The empty-view and load-more
 * callbacks do nothing, and createIntent is the shown way to build a valid launch intent.
 */
package com.zalnolia.talrarix.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.BaseRefreshActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.travel.TravelDetailsQryModel;
import com.zalnolia.talrarix.model.travel.TravelMessageModel;
import com.zalnolia.talrarix.travel.adapter.TravelMessageAdapter;

import app.trip.view.TravelMessageView;

import app.travel.TravelMessagePresenter;

// 航班消息
@NBSInstrumented
public class TravelMessageActivity extends BaseRefreshActivity<TravelMessagePresenter, TravelMessageAdapter, TravelMessageModel> implements TravelMessageView {
    /**
     * Set once in handleIntent from the "bean" extra and read by every loadData call. It must be
     * non-null, because getMcFlightNum is called on it at once.
     */
    private TravelDetailsQryModel details;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;

    @Override
    protected void handleIntent(Intent intent) {
        pageName = "XCC6";
        // The cast relies on the caller having put a TravelDetailsQryModel under "bean", as
        // createIntent does.
        details = (TravelDetailsQryModel) intent.getSerializableExtra("bean");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, details.getMcFlightNum());
        presenter = new TravelMessagePresenter();
        presenter.attachView(this);
        super.handleIntent(intent);
    }

    /**
     * Pages are numbered from 1.
     */
    @Override
    protected int getStartPage() {
        return 1;
    }

    /**
     * No footer or end-of-list handling; whatever the base class does with its paging flags is
     * left as is.
     */
    @Override
    protected void setLoadMoreFinished(boolean b) {

    }

    /**
     * Unlike the history screen, this passes the base class's page arguments through unchanged,
     * together with the stored details model.
     */
    @Override
    protected void loadData(int pageIndex, int j) {
        presenter.loadTravelMessages(details, pageIndex, j);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected TravelMessageAdapter createAdapter() {
        return new TravelMessageAdapter(2131560055, null);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560746;
    }

    @Override
    public int getEmptyMessageId() {
        return 2131821952;
    }

    public static void start(Context context, TravelDetailsQryModel bean) {
        context.startActivity(createIntent(context, bean));
    }

    /**
     * Puts the model under "bean", the key handleIntent reads. start uses this method, and it can
     * also be passed to startActivityForResult.
     */
    public static Intent createIntent(Context context, TravelDetailsQryModel bean) {
        return new Intent(context, TravelMessageActivity.class).putExtra("bean", bean);
    }


    /**
     * Tracing starts before super.onCreate so the base setup is measured, and the end marker
     * follows it; the other lifecycle overrides wrap their super calls in the same way.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        NBSActionInstrumentation.onKeyDownAction(i, this.getClass().getName());
        return super.onKeyDown(i, keyEvent);
    }
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
