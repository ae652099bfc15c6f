/*
 * Collects the reason for closing the account and forwards it to the next step. The radio group
 * and the text field both feed updateNextButton, which keeps the next button disabled until a
 * reason is picked and, for option 6, until its text is not blank. Pressing next turns the checked
 * button into a code string and packs it into a map with the typed text and the validType extra
 * from launch. That map goes to AccountDestoryActivity.start. The lifecycle overrides only wrap
 * the superclass calls in performance-agent hooks.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.zalnolia.talrarix.base.activity.ToolbarActivity;
import com.zalnolia.talrarix.common.utils.ActivityUtils;
import com.zalnolia.talrarix.common.utils.StringUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
public class AccountDestoryReasonActivity extends ToolbarActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.iv_toolbar_right)
    ImageView iv_toolbar_right;
    @BindView(R.id.rg_destory_reason)
    RadioGroup rg_destory_reason;
    @BindView(R.id.btn_destory_next)
    Button btn_destory_next;
    @BindView(R.id.et_other_reason)
    EditText et_other_reason;

    /**
     * Becomes true on the first radio change and is never reset, so the text watcher alone cannot
     * enable the button before a reason is chosen.
     */
    private boolean hasSelectedReason = false;

    /**
     * Maps the checked radio id to a code string; if no listed button is checked, the code keeps
     * its initial value.
     */
    private void submitReason() {
        String reasonType = "";
        int id = rg_destory_reason.getCheckedRadioButtonId();
        if (id == R.id.rb_destory_reason1) {
            reasonType = "10";
        } else if (id == R.id.rb_destory_reason4) {
            reasonType = "13";
        } else if (id == R.id.rb_destory_reason5) {
            reasonType = "11";
        } else if (id == R.id.rb_destory_reason2) {
            reasonType = "12";
        } else if (id == R.id.rb_destory_reason6) { //其他
            reasonType = "99";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("applyReasonType", reasonType);
        // The text is read whatever the field's visibility, so text typed under option 6 is still
        // sent after switching to another option.
        params.put("applyReason", et_other_reason.getText().toString());
        // Comes from the extra written by launch; the tip screen passes "5" here.
        params.put("applyWay", getIntent().getStringExtra("validType"));
        AccountDestoryActivity.start(this, params);
    }

    /**
     * Example: option 6 is checked, so hasSelectedReason is true, and StringUtils2.isBlankOrNull
     * reports the text blank; canOpen becomes false and the button stays disabled. Typing re-runs
     * this check through the text watcher. Any other option enables the button as soon as it is
     * checked.
     */
    private void updateNextButton() {
        boolean canOpen = true;
        int id = rg_destory_reason.getCheckedRadioButtonId();
        if (id == R.id.rb_destory_reason6 && StringUtils2.isBlankOrNull(et_other_reason.getText().toString())) {
            canOpen = false;
        }
        if (canOpen && hasSelectedReason) {
            btn_destory_next.setEnabled(true);
        } else {
            btn_destory_next.setEnabled(false);
        }
    }

    /**
     * The given validType travels as an intent extra and is read back in submitReason.
     */
    public static void launch(Activity activity, String validType) {
        Intent intent = new Intent(activity, AccountDestoryReasonActivity.class);
        intent.putExtra("validType", validType);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_account_destory_reason;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back, iv_toolbar_right, tv_toolbar_title, getString(R.string.destory_account));
        // Without this listener hasSelectedReason would stay false and the button could never be
        // enabled.
        rg_destory_reason.setOnCheckedChangeListener(this);
        et_other_reason.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs after every edit, so text typed for option 6 can enable the button and clearing
            // it disables the button again.
            public void afterTextChanged(Editable s) {
                updateNextButton();
            }
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        hasSelectedReason = true;
        // The field is shown only for option 6; switching away hides it but keeps its text.
        if (checkedId == R.id.rb_destory_reason6) {
            et_other_reason.setVisibility(View.VISIBLE);
        } else {
            et_other_reason.setVisibility(View.GONE);
        }
        updateNextButton();
    }

    @OnClick({R.id.btn_destory_next, R.id.iv_toolbar_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.btn_destory_next:
                submitReason();
                break;
            case R.id.iv_toolbar_right:
                // The toolbar right icon opens the online service dialog instead of moving the
                // flow forward.
                ActivityUtils.showOnlineServiceDialog(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so the superclass setup falls inside the traced
        // span.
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
