/*
 * First step of account cancellation. It lists the texts in the confirmList of the passed
 * accountDestoryInfo map and makes the user tick an agreement box before continuing. start() packs
 * the map into the intent. initListener reads it to fill the list, and on "next" onClick reads it
 * again and hands the same map to AccountValidActivity.start5. The activity is its own click and
 * checked-change listener, so both callbacks dispatch on view id.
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
import com.neu.airchina.membercenter.destory_account.adapter.AccountConfirmAdapter;
import com.neu.airchina.membercenter.destory_account.valid.AccountValidActivity;
import com.zalnolia.talrarix.R;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * [账户注销] -> [注销说明]
 *
 */
@NBSInstrumented
public class AccountDestoryIntroActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @Override
    protected void initView() {
        View headerView = actionBar.getCustomView();
        TextView tvTitle = headerView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getString(R.string.string_account_destory));
        LinearLayout llActionBarLeft = headerView.findViewById(R.id.layout_actionbar_left);
        llActionBarLeft.setVisibility(View.VISIBLE);
        // The back button goes through onClick, which finishes on layout_actionbar_left.
        llActionBarLeft.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_account_destory_intro);
        // tv_next starts with whatever enabled state the layout gives it; only onCheckedChanged
        // changes it later.
        findViewById(R.id.tv_next).setOnClickListener(this);
        ((CheckBox)findViewById(R.id.cb_agree_instruction)).setOnCheckedChangeListener(this);
        // The map comes from start(). If the extra is absent, no adapter is set and the list stays
        // empty.
        Map<String, Object> accountDestoryInfo = (Map<String, Object>) getIntent().getSerializableExtra("accountDestoryInfo");
        if (null != accountDestoryInfo) {
            // Unchecked cast: confirmList is a list of texts, one row each. A missing entry
            // passes null to the adapter.
            List<String> confirmList = (List<String>) accountDestoryInfo.get("confirmList");
            ListView lv = findViewById(R.id.listview_content);
            // Each string in confirmList becomes one row in item_only_textview.
            AccountConfirmAdapter accountConfirmAdapter = new AccountConfirmAdapter(this, confirmList, R.layout.item_only_textview);
            lv.setAdapter(accountConfirmAdapter);
        }

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initOther() {
        pageName = "";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // One handler serves both the back button and "next", told apart by view id.
        switch (v.getId()) {
            case R.id.layout_actionbar_left:
                finish();
                break;
            case R.id.tv_next: // 下一步
                CheckBox cb_agree_instruction = findViewById(R.id.cb_agree_instruction);
                // The box is checked again here, so "next" does nothing while it is unticked,
                // whatever tv_next's enabled state is.
                if (cb_agree_instruction.isChecked()) {
                    // The map is re-read from the intent rather than kept in a field. If it is
                    // null, the tap does nothing.
                    Map<String, Object> accountDestoryInfo = (Map<String, Object>) getIntent().getSerializableExtra("accountDestoryInfo");
                    if (null != accountDestoryInfo) {
                        // This screen stays on the back stack, so returning from the validation
                        // screen comes back here.
                        AccountValidActivity.start5(this, accountDestoryInfo);
                    }
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The map must really be Serializable at runtime, such as a HashMap, or the cast throws
     * ClassCastException. Callers should put a List of strings under "confirmList".
     */
    public static void start(Activity context, Map<String, Object> accountDestoryInfo) {
        Intent mIntent = new Intent(context, AccountDestoryIntroActivity.class);
        mIntent.putExtra("accountDestoryInfo", (Serializable) accountDestoryInfo);
        context.startActivity(mIntent);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the agreement box drives tv_next. Ticking enables it and unticking disables it.
        if (compoundButton.getId() == R.id.cb_agree_instruction) {
            findViewById(R.id.tv_next).setEnabled(b);
        }
    }
    public NBSTraceUnit _nbs_trace;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate, so the whole create sequence is measured.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is reported to the agent, then processed normally by the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // The stop is reported before the base class handles it. No end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
