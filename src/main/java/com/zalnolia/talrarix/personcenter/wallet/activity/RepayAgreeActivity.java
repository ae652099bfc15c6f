/*
 * Screen where the user ticks two agreement checkboxes before the auto-repay button is enabled.
 * start stores the bank model in the intent under "bankInfo", and handleIntent sets the page name,
 * the title and the checkbox hooks. A button click reads that extra back and passes it to
 * RepayBankActivity. The lifecycle and key overrides only wrap the superclass calls with tracing
 * hooks.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxAgree;
import com.zalnolia.talrarix.model.wallet.CreditPayBankModel;

import listener.AirEditTextListener;

@NBSInstrumented
public class RepayAgreeActivity extends ToolbarActivity implements AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.cb_repay_agree_one)
    CheckBoxAgree cb_repay_agree_one;
    @BindView(R.id.cb_repay_agree_two)
    CheckBoxAgree cb_repay_agree_two;
    @BindView(R.id.btn_auto_repay)
    Button btn_auto_repay;

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_repay_agree;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The bound view fields below must already be set, or these calls throw
        // NullPointerException.
        pageName = "QB22";
        AnalyticsUtils.trackEvent("QBKEY75");
        ToolbarUtils.setupToolbarWithTitle(this, toolbar, iv_toolbar_back, tv_toolbar_title, getString(R.string.auto_repayment_agreement));
        // Each checkbox is handed this activity, the object that carries the onContentChanged
        // check below.
        cb_repay_agree_one.setHtmlContent(this);
        cb_repay_agree_two.setHtmlContent(this);
        // Both checkboxes report the same event key.
        cb_repay_agree_one.setTdEvent("QBKEY76");
        cb_repay_agree_two.setTdEvent("QBKEY76");
    }

    @OnClick({R.id.btn_auto_repay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_auto_repay:
                AnalyticsUtils.trackEvent("QBKEY77");
                // If the activity was not opened through start, the extra may be absent and null
                // is passed on.
                RepayBankActivity.launch(this, (CreditPayBankModel) getIntent().getSerializableExtra("bankInfo"));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onContentChanged(String text) {
        // The button is only enabled once both agreements are accepted
        boolean enable = cb_repay_agree_one.isChecked() && cb_repay_agree_two.isChecked();
        // This is checked again on each callback, so unticking either box disables the button
        // again.
        btn_auto_repay.setEnabled(enable);
    }

    /**
     * Pairs with onClick, which reads the model back under the same "bankInfo" key, so the two
     * strings must change together.
     */
    public static void start(Activity activity, CreditPayBankModel model) {
        Intent i = new Intent(activity, RepayAgreeActivity.class);
        i.putExtra("bankInfo", model);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the superclass's setup falls inside the measured
        // span.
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
    protected void onRestart() {
        // The begin and end hooks bracket the super call so that its work is what gets timed, and
        // onResume follows the same pattern.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Unlike onStart, the stop is reported before super and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
