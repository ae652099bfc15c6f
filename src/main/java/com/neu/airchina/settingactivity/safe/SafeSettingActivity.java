/*
 * Shows the gesture-lock security setting for the logged-in user and hands changes off to
 * GestureLockActivity. onResume reads a per-user boolean preference to set the switch and, when it
 * is on, shows a tip for updating the pattern. onCheckedChanged acts only on touches: switching on
 * opens GestureLockActivity when no stored answer exists, and switching off opens it with
 * close_gesture_lock set to true when one does, then hides the tip. userId, captured in onResume,
 * is the prefix of both preference keys, so onResume must run before a toggle is handled.
 */
package com.neu.airchina.settingactivity.safe;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.neu.airchina.activity.BaseActivity;
import com.neu.airchina.common.PreferenceUtils;
import com.neu.airchina.common.StringUtils;
import com.neu.airchina.common.UserManager;
import com.neu.talrarix.model.UserInfo;
import com.neu.airchina.settingactivity.safe.gesturelock.GestureLockActivity;
import com.neu.airchina.ui.SwitchButton;
import com.zalnolia.talrarix.R;

/**
 * 安全设置
 */
@NBSInstrumented
public class SafeSettingActivity extends BaseActivity implements View.OnClickListener, SwitchButton.SwitchListener {

    private SwitchButton gestureSwitch;
    private TextView gestureTip;
    public NBSTraceUnit _nbs_trace;
    /**
     * Keeps its initial value until onResume finds a current user, and is the prefix for every
     * preference key read here.
     */
    private String userId="";
    @Override
    protected void initView() {
        View actionView = getBaseActionBar().getCustomView();
        LinearLayout llLeft = (LinearLayout) actionView.findViewById(R.id.layout_actionbar_left);
        TextView tvTitle = (TextView) actionView.findViewById(R.id.tv_actionbar_title);
        tvTitle.setText(getResources().getString(R.string.safe_setting));
        tvTitle.setVisibility(View.VISIBLE);
        llLeft.setVisibility(View.VISIBLE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener passes itself, not the activity, to the tracing call.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected void initListener() {
        setContentView(R.layout.activity_safe_setting);
        gestureSwitch = (SwitchButton) findViewById(R.id.switchButton_gesture);
        gestureTip = (TextView) findViewById(R.id.tv_set_gesture);
        gestureTip.setOnClickListener(this);
        gestureSwitch.setOnCheckedChangeListener(this);
        tcPageName = "";
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // With no current user isLock stays false, so the switch is shown off.
        boolean isLock = false;
        UserInfo curUser = UserManager.getInstance().getCurrentUser();
        if(curUser!=null) {
            userId=curUser.getUserId();
            isLock = PreferenceUtils.getBoolean(context, userId + "is_lock_answer", false);
        }
        // The tip is only made visible here; when the lock is off its visibility is left as the
        // layout or an earlier toggle set it.
        if (isLock) {
            gestureTip.setText(getResources().getString(R.string.pl_pattern_lock_update));
            gestureTip.setVisibility(View.VISIBLE);
        }
        // The user id captured above is reused by onCheckedChanged for its own preference key.
        gestureSwitch.setChecked(isLock);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initOther() {
        pageName = "\u5b89\u5168\u8bbe\u7f6e\u9875\u9762";
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.tv_set_gesture:
                startActivity(new Intent(context, GestureLockActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCheckedChanged(SwitchButton button, boolean isChecked) {
        // Changes for which isTouched() is false are ignored, so state set from code, as in
        // onResume, starts no activity.
        if(!button.isTouched()){
            return;
        }
        // An empty or missing value is treated as no gesture answer being stored for this user.
        String preStr= PreferenceUtils.getString(context, userId+"lock_answer_number_two","");
        // On with nothing stored opens setup, and on with an answer stored does nothing. Off with
        // an answer stored opens the lock screen to close it, off with nothing stored opens
        // nothing, and both off cases hide the tip.
        if(isChecked) {
            if (StringUtils.isEmpty(preStr))
                startActivity(new Intent(context, GestureLockActivity.class));
        }else{
            if(!StringUtils.isEmpty(preStr)){
                Intent intent=new Intent(context, GestureLockActivity.class);
                intent.putExtra("close_gesture_lock",true);
                startActivity(intent);
            }
            // INVISIBLE hides the tip but keeps its layout space.
            gestureTip.setVisibility(View.INVISIBLE);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other lifecycle overrides, the tracing calls surround the superclass call so
        // its work falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
