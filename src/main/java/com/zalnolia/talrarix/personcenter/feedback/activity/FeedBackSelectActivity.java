/*
 * Shows the list of feedback categories and sends the user on to either the input screen for a
 * chosen category or the feedback history. handleIntent attaches a new FeedbackListPresenter to
 * this activity as its view, sets up the toolbar, asks the presenter to load the list for the
 * current user, and then builds the adapter with a header row. The view callback showFeedbacks
 * fills the adapter and sets the red point on tv_right. A tapped row's VALUE goes to the tracker
 * and its KEY goes to FeedBackInputActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.textview.TopRedPointTextView;
import com.zalnolia.talrarix.model.FeedBackModel;
import com.zalnolia.talrarix.personcenter.feedback.adapter.FeedBackSelectAdapter;

import app.feedback.FeedBackListView;

import app.feedback.track.FeedbackTracker;

import feedback.FeedbackListPresenter;

import java.util.List;

import app.user.UserSession;

@NBSInstrumented
public class FeedBackSelectActivity extends MvpBaseActivity<FeedbackListPresenter> implements FeedBackListView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;
    @BindView(R.id.recycler_view_feed_back_select)
    public RecyclerView recycler_view_feed_back_select;
    @BindView(R.id.tv_right)
    public TopRedPointTextView tv_right;
    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    /**
     * Created in handleIntent with no data. showFeedbacks replaces its contents, and
     * onFeedBackItemClick reads rows back from it.
     */
    private FeedBackSelectAdapter selectAdapter;

    @Override
    protected int getLayoutId4() {
        return 2131560690;
    }

    /**
     * No intent flags are added, so the context should be an Activity, because Android rejects
     * starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK on most
     * versions.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only tv_right is routed here, so the switch has a single case. The history click is tracked
     * first and FeedBackHistoryActivity is opened after that.
     */
    @OnClick(R.id.tv_right)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right: {
                FeedbackTracker.trackFeedbackHistory();
                FeedBackHistoryActivity.start(this);
                break;
            }
        }
    }

    @Override
    public void showFeedbacks(List<FeedBackModel> models, boolean hasReplied) {
        selectAdapter.setNewData(models);
        tv_right.setShowRedPoint(hasReplied);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A fresh presenter is built on each call and bound to this activity as its view before
        // any load is requested, so its callbacks have a target.
        presenter = new FeedbackListPresenter();
        presenter.attachView(this);
        iv_toolbar_back.setTag("FunctionFeedbackPage_Click");
        // The subtitle action tv_right, the entry to history, is set up only when logged
        // in. Otherwise the toolbar shows just the title.
        if (UserSession.isLogin()) {
            ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right, getString(2131822101), tv_toolbar_title, getString(2131822241));
        } else {
            ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(2131822241));
        }

        // Called whether or not the user is logged in, with whatever getUserInfo returns. The
        // result comes back through showFeedbacks.
        presenter.loadFeedbackList(UserSession.getUserInfo());

        selectAdapter = new FeedBackSelectAdapter(null);
        // Inflated with a null parent, so the layout_ attributes on the header's XML root are not
        // applied. The header sits above the rows that showFeedbacks supplies.
        View header = getLayoutInflater().inflate(2131559711, null);
        selectAdapter.addHeaderView(header);
        recycler_view_feed_back_select.setAdapter(selectAdapter);
        selectAdapter.setOnItemClickListener((adapter, view, position) -> onFeedBackItemClick(adapter, view, position));
    }

    private void onFeedBackItemClick(BaseQuickAdapter adapter, View view, int position) {
        // VALUE is the label the row shows in FeedBackSelectAdapter, and it is sent to the
        // tracker. KEY is what FeedBackInputActivity receives, and both are read from the item at
        // the position the click callback gives.
        FeedbackTracker.trackFunctionFeedback(((FeedBackModel) selectAdapter.getItem(position)).VALUE);
        FeedBackInputActivity.start(this, ((FeedBackModel) selectAdapter.getItem(position)).KEY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends after it, so the base activity's setup
        // falls inside the measured span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key action and then defers to the default handling, so the return value is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of the start before super.onStart, and onStop reports the stop
        // before super.onStop. The other lifecycle overrides wrap their super call in begin and
        // end calls in the same way.
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        com.networkbench.agent.impl.background.NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
