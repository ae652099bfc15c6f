/*
 * Lets the user enter a member card number and send it to the presenter. The confirm button is
 * enabled only while the field holds text. On onDeleteSuccess the returned flag opens
 * ToolkitTransfereeEditActivity, and that screen's result code and data become this screen's
 * result before it finishes. launch opens the screen through AirRouter and runs the caller's
 * Action only when the final result is RESULT_OK, so backing out of either screen skips the
 * callback. The lifecycle overrides wrap their super calls with NBS agent hooks.
 */
package com.zalnolia.talrarix.toolkit.transferee.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.air.AirRouter;
import com.talrarix.base.common.layout.MemberCardLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;

import app.service.Action;

import kotlin.Unit;
import transferee.TransfereeDeletePresenter;
import transferee.TransfereeDeleteView;

import transferee2.AlieneePresenter;

@NBSInstrumented
public class ToolkitTransfereeQueryActivity extends ActionBarActivity<TransfereeDeletePresenter>
        implements TransfereeDeleteView {

    /**
     * The result callback is a static method that captures only the listener, so it keeps no
     * reference to this screen instance.
     */
    public static void launch(AppCompatActivity activity, Action listener) {
        AirRouter.startActivityForResult(activity,
                new Intent(activity, ToolkitTransfereeQueryActivity.class),
                r -> onRouteResult(listener, r));
    }

    @BindView(R.id.tl_member_card_number)
    MemberCardLayout tlMemberCardNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_transferee_query;
    }

    /**
     * The presenter is assigned here, before the click listener is attached, so a confirm click
     * always has a presenter to call.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.title_internation_transferee);
        presenter = new AlieneePresenter();
        // The button stays disabled until the text listener first reports non-empty text.
        btnConfirm.setEnabled(false);
        tlMemberCardNumber.setTextListener(this::updateConfirmButton);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Runs on every text change in the card field. For example, "" disables the button and "123"
     * enables it. The return type matches the Kotlin listener signature.
     */
    private Unit updateConfirmButton(TextLayout layout, String text) {
        btnConfirm.setEnabled(StringUtils.isNotEmpty(text));
        return null;
    }

    /**
     * The enabled state of the button means a click only sends non-empty card text.
     */
    private void onConfirmClick(View v) {
        presenter.deleteTransferee(tlMemberCardNumber.getTextString());
    }

    @Override
    public void onDeleteSuccess(String flag) {
        // The flag reported by the presenter is passed on to the edit screen, and that screen's
        // outcome comes back in onEditResult.
        ToolkitTransfereeEditActivity.start(self(), flag, this::onEditResult);
    }

    private void onEditResult(ActivityResult result) {
        // The edit screen's code and Intent are forwarded unchanged, so the caller of launch sees
        // the edit outcome.
        setResult(result.getResultCode(), result.getData());
        finish();
    }

    private static void onRouteResult(Action listener, ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            listener.run();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class set-up falls inside the trace,
        // and it ends after that call.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override
    public void onStart() {
        // Start and stop are reported to the agent's application state monitor, which tracks
        // whether the app is in the foreground.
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
