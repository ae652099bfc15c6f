/*
 * Screen for applying to a student plan, where a tap on the application item sends the request and
 * branches on the outcome. Success shows the server message in a dialog. An ApiErrorException
 * whose info carries a non-empty colleges list opens ChooseCollegesActivity with that list. Every
 * other failure falls back to the observer's default handling. The lifecycle overrides only wrap
 * the base calls with performance instrumentation.
 */
package com.zalnolia.talrarix.personcenter.authentication.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.OnClick;

import app.net.BaseErrorObserver;
import app.net.GatewayException;
import app.net.ResponseMap;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.model.CollegesModel;

import app.error.ApiErrorException;

import java.util.ArrayList;

import app.api.ServiceApi;
import app.mvp.MvpView;

@NBSInstrumented
public class AuthenticationActivity extends ActionBarActivity<MvpView> {

    /**
     * Launches the screen with a plain intent that carries no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The intent carries no data here, so handling it only sets the title.
        setTitleRes(R.string.title_student_verify);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_authentication;
    }

    // 申请失败时，返回信息中可能带有可选择的院校列表
    @OnClick(R.id.lv_application)
    public void onClick() {
        // The request is tied to this activity, and results arrive in the observer below.
        ServiceApi.getInstance().isApplyStudentPlan(this, new BaseErrorObserver<ResponseMap>(true) {
            @Override
            public void onFailure(GatewayException e) {
                // Only API errors are checked for a colleges field. Any other failure goes to the
                // default handler.
                if (e instanceof ApiErrorException) {
                    ArrayList<CollegesModel> collegesList = ((ApiErrorException) e).getInfo().getObjectList("colleges", CollegesModel.class);
                    // For example, an error whose info lists 3 colleges opens the chooser with
                    // those 3. A list of 0 falls back to the default error handling.
                    if (collegesList.size() > 0) {
                        ChooseCollegesActivity.start(self(), collegesList);
                    } else {
                        super.onFailure(e);
                    }
                } else {
                    super.onFailure(e);
                }
            }

            @Override
            public void onSuccess(ResponseMap data) {
                // Shows the server's message from the successful response in a simple dialog.
                DialogUtils.showSimpleDialog(self(), data.getMsg());
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base setup
        // falls inside the trace.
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
