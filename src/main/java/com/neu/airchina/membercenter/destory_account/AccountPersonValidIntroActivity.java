/*
 * Shows the instructions a member must accept before the next verification step of account
 * cancellation. launch packs a list of intro strings and a credential ID into the Intent.
 * initListener renders that list through BankIntroAdapter and wires a checkbox that enables or
 * disables the next button. A click on next reads the credential back and hands it to
 * AccountBankValidActivity.start4, but only while the checkbox is ticked. The lifecycle overrides
 * only wrap the base behaviour with tracing hooks.
 */
package com.neu.airchina.membercenter.destory_account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.membercenter.destory_account.adapter.BankIntroAdapter;
import com.neu.airchina.membercenter.destory_account.valid.AccountBankValidActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.List;

/**
 * 个人信息校验说明
 *
 */
@NBSInstrumented
public class AccountPersonValidIntroActivity extends BaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {
    public NBSTraceUnit traceUnit;

    /**
     * Sets the action bar title and shows the left action bar area. Its clicks go to onClick,
     * which finishes this screen.
     */
    @Override
    protected void initView() {
        View actionbarView = actionBar.getCustomView();
        TextView actionbarTitle = (TextView) actionbarView.findViewById(R.id.tv_actionbar_title);
        actionbarTitle.setText(getString(R.string.authentication));
        LinearLayout actionbarLeft = (LinearLayout) actionbarView.findViewById(R.id.layout_actionbar_left);
        actionbarLeft.setVisibility(View.VISIBLE);
        actionbarLeft.setOnClickListener(this);
    }

    /**
     * The extra comes back as a plain Serializable, so the cast to List<String> is unchecked and
     * the warning is suppressed here.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initListener() {
        // The layout is inflated here, before the findViewById lookups below, so that those views
        // exist when they are wired.
        setContentView(R.layout.activity_account_person_intro);

        findViewById(R.id.tv_next).setOnClickListener(this);
        ((CheckBox) findViewById(R.id.cb_agree_instruction)).setOnCheckedChangeListener(this);

        // If the extra is missing, no adapter is set and the list stays empty, while the checkbox
        // and next button still work.
        List<String> bankIntroList = (List<String>) getIntent().getSerializableExtra("bankIntroList");
        if (bankIntroList != null) {
            ListView contentListview = ((ListView) findViewById(R.id.listview_content));
            BankIntroAdapter adapter = new BankIntroAdapter(this, bankIntroList, R.layout.item_account_person);
            contentListview.setAdapter(adapter);
        }
    }

    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    protected void initData() {
    }

    /**
     * Handles the back area and the next button. The instrumentation enter and exit calls bracket
     * every branch, including unmatched IDs.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;

            case R.id.tv_next:
                // The checkbox is read again at click time. So the forward happens only when it is
                // ticked, whatever the button's enabled state is.
                if (((CheckBox) findViewById(R.id.cb_agree_instruction)).isChecked()) {
                    // Null if the screen was started without a credentialID extra. It is passed on
                    // unchanged.
                    String credential = getIntent().getStringExtra("credentialID");
                    AccountBankValidActivity.start4(AccountPersonValidIntroActivity.this, credential);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The list is cast to Serializable for putExtra. A List implementation that is not
     * Serializable makes this cast throw ClassCastException before the activity starts.
     */
    public static void launch(Activity c, List<String> bankIntroList, String credential) {
        Intent intent = new Intent(c, AccountPersonValidIntroActivity.class);
        intent.putExtra("bankIntroList", (Serializable) bankIntroList);
        intent.putExtra("credentialID", credential);
        c.startActivity(intent);
    }

    /**
     * Keeps the next button's enabled state equal to the checkbox, e.g. unticking disables it
     * again.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_agree_instruction:
                findViewById(R.id.tv_next).setEnabled(isChecked);
                break;
        }
    }


    /**
     * Tracing starts before super.onCreate, so the base class setup falls inside the traced span.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
