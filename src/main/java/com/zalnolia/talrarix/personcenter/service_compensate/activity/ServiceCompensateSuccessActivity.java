/*
 * Shows the confirmation screen after a service-compensation application, with a fixed HTML
 * message and two ways onward. Callers open it through start, which stores a list of
 * CompensateHisDetailModel in the intent. The see-order button reads that list back and hands it
 * to ServiceCompensateHisDetailActivity, while the toolbar's right text goes to the home screen.
 * Back reopens ServiceCompensateQryActivity through startClearTop and finishes this screen. The
 * lifecycle overrides only wrap the superclass calls with NBS tracing.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.utils.ActivityNavigator;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.model.compensate.CompensateHisDetailModel;
import com.zalnolia.talrarix.unility.home.activity.HomeActivity;

import app.compensate.EmptyCompensatePresenter;

import java.util.ArrayList;
import app.user.UserSession;

/**
 * 类描述：服务赔偿申请成功
 */
@NBSInstrumented
public class ServiceCompensateSuccessActivity extends MvpBaseActivity<EmptyCompensatePresenter> {

    /**
     * Intent key written by start and read in onClick; the two uses must stay identical.
     */
    private static final String COMPENSATE_HIS_DETAIL_MODELS = "compensateHisDetailModels";

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_see_order)
    Button btn_see_order;

    /**
     * The list travels as a Serializable extra, so its elements must be serializable for the
     * intent to carry it.
     */
    public static void start(Activity activity, ArrayList<CompensateHisDetailModel> compensateHisDetailModels) {
        ActivityNavigator.startActivityWithSerializable(activity, ServiceCompensateSuccessActivity.class,
                COMPENSATE_HIS_DETAIL_MODELS, compensateHisDetailModels);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_service_compensate_success;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(R.string.s_mine), tv_toolbar_title, getString(R.string.s_service_compensate));
        initMessage();
    }

    @Override
    public void onBackPressed() {
        // Back does not simply return to the previous screen. It opens the query screen with
        // startClearTop and then finishes this one.
        ServiceCompensateQryActivity.startClearTop(this);
        finish();
    }

    private void initMessage() {
        String message = getString(R.string.s_service_compensate_apply_message);
        // The resource text is parsed as HTML, so its markup becomes styled text instead of
        // showing as literal tags.
        tv_message.setText(Html.fromHtml(message));
        // This is the only place in this class that assigns presenter, so it exists only after
        // handleIntent has run.
        presenter = new EmptyCompensatePresenter();
    }

    @OnClick({R.id.btn_see_order, R.id.tv_right})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_see_order:
                // The cast is unchecked and relies on start having stored an ArrayList under this
                // key.
                ArrayList<CompensateHisDetailModel> models = (ArrayList<CompensateHisDetailModel>) ActivityNavigator.getSerializableExtra
                        (getIntent(), COMPENSATE_HIS_DETAIL_MODELS);
                ServiceCompensateHisDetailActivity.startWithDetailModels(this, models);
                break;
            case R.id.tv_right:
                // Opens the home screen and passes the current login state along.
                HomeActivity.startHome(self(), UserSession.isLogin());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's creation work falls inside the
        // traced span.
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
}
