package com.zalnolia.talrarix.find.snapshot.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.model.snapshot.SnapMessageBubblesNumModel;

import app.snapshot.SnapBubblesPresenter;
import app.snapshot.SnapBubblesView;
import app.snapshot.presenter.MessageBubblePresenter;

/**
 * Message hub that shows unread badges for likes, follows and system messages.
 */
@NBSInstrumented
public class SnapMessageActivity extends ActionBarActivity<SnapBubblesPresenter> implements SnapBubblesView {
    @BindView(R.id.tv_snap_like_count)
    TextView tvSnapLikeCount;
    @BindView(R.id.tv_snap_focus_count)
    TextView tvSnapFocusCount;
    @BindView(R.id.tv_snap_sys_count)
    TextView tvSnapSysCount;

    /**
     * Hides the badge when the count is null, blank or exactly "0", and otherwise shows the text
     * as given. For example, "3" shows 3 and "0" hides it.
     */
    private void setBubbleCount(TextView view, String count) {
        if (TextHelper.isBlankOrNull(count) || TextHelper.contentEquals(count,"0")) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(count);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SnapMessageActivity.class));
    }

    private void onClearClick(View view) {
        // Clear asks the presenter to refresh the bubbles. The badges change only when new counts
        // come back through showBubblesNum.
        presenter.refreshBubbles();
    }

    @Override
    public void showBubblesEmpty() {
        setLoading(false);
    }

    /**
     * On error all three badges are hidden and the counts are requested again.
     */
    @Override
    public void showBubblesError() {
        tvSnapLikeCount.setVisibility(View.GONE);
        tvSnapFocusCount.setVisibility(View.GONE);
        tvSnapSysCount.setVisibility(View.GONE);
        refreshData();
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.snapshot_msg);
        presenter = new MessageBubblePresenter();
        rightLabelView.setText(R.string.common_clear);
        rightLabelView.setOnClickListener(v -> onClearClick(v));

    }

    @Override
    protected void refreshData(){
        // Loads only while getImmersionEnabled() returns false. The spinner is stopped in
        // showBubblesNum or showBubblesEmpty.
        if(!getImmersionEnabled()){
            setLoading(true);
            presenter.loadBubbles();
        }
    }

    @OnClick({R.id.rl_snap_like, R.id.rl_snap_focus, R.id.rl_snap_system})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.rl_snap_like:
                // The tapped badge is hidden at once, before its list opens, and does not wait for
                // fresh counts.
                tvSnapLikeCount.setVisibility(View.GONE);
                SnapLikeAndFocusActivity.startLikeList(self());
                break;
            case R.id.rl_snap_focus:
                tvSnapFocusCount.setVisibility(View.GONE);
                SnapLikeAndFocusActivity.startFocusList(self());
                break;
            case R.id.rl_snap_system:
                tvSnapSysCount.setVisibility(View.GONE);
                SnapSysMessageActivity.start(self());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The counts are reloaded on every resume, so returning from a list brings back the
        // current numbers.
        refreshData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void showBubblesNum(SnapMessageBubblesNumModel bubblesNumModel) {
        setLoading(false);
        setBubbleCount(tvSnapLikeCount, bubblesNumModel.likeBubbleNumber);
        setBubbleCount(tvSnapFocusCount, bubblesNumModel.followBubbleNumber);
        setBubbleCount(tvSnapSysCount, bubblesNumModel.systemBubbleNumber);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_message;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
