/*
 * Asks for a member card number and, once the presenter finds the member, opens the edit screen
 * for them. handleIntent installs a ToolkitMemberPresenter, keeps the confirm button disabled
 * until the card field has text, and sends that text to loadToolkit on click. The presenter
 * replies through showToolkit, which starts ToolkitMemberEditActivity with a result callback. When
 * the edit screen returns, this screen finishes as well.
 */
package com.zalnolia.talrarix.toolkit.member.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.common.layout.MemberCardLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.DensityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.model.toolkit.ToolkitMemberModel;

import app.toolkit.ToolkitPresenter;
import app.toolkit.ToolkitView;

import app.toolkit2.ToolkitMemberPresenter;

import kotlin.Unit;

@NBSInstrumented
public class ToolkitMemberQueryActivity extends ActionBarActivity<ToolkitPresenter> implements ToolkitView {
    public static void start(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, ToolkitMemberQueryActivity.class));
    }

    @BindView(R.id.tl_member_card_number)
    MemberCardLayout tlMemberCardNumber;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_toolkit_member_query;
    }

    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(R.string.toolkit_member_edit);
        ViewGroup.MarginLayoutParams memberEdit = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
        memberEdit.setMarginEnd(DensityUtils.dpToPx(56f));
        memberEdit.setMarginStart(DensityUtils.dpToPx(56f));
        titleView.setLayoutParams(memberEdit);
        presenter = new ToolkitMemberPresenter();
        // Starts disabled; onCardNumberChanged enables the button whenever the card text is
        // non-empty and disables it again when the text is cleared.
        btnConfirm.setEnabled(false);
        tlMemberCardNumber.setTextListener(this::onCardNumberChanged);
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Returns null in place of Kotlin's Unit. For example, typing "1" enables the button and
     * deleting it disables the button again.
     */
    private Unit onCardNumberChanged(TextLayout textLayout, String s) {
        btnConfirm.setEnabled(StringUtils.isNotEmpty(s));
        return null;
    }

    private void onConfirmClick(View view) {
        // The card text goes to the presenter as typed; this class reacts only to the showToolkit
        // callback.
        presenter.loadToolkit(tlMemberCardNumber.getTextString());
    }

    @Override
    public void showToolkit(ToolkitMemberModel memberModel) {
        // The found member goes to the edit screen, which reads it from its "data" extra.
        ToolkitMemberEditActivity.start(self(), memberModel, this::onEditResult);
    }

    /**
     * Finishes whatever result the edit screen returned, without reading it.
     */
    private void onEditResult(ActivityResult result) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate and ends after it; the other overrides below wrap
        // their superclass calls the same way.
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
        NBSAppInstrumentation.activityRestartBeginIns( this.getClass().getName());
        super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns( this.getClass().getName());
        super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart(){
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
