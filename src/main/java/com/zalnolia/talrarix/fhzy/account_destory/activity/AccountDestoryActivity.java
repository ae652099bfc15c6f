/*
 * Lets the user request account closure. The screen receives a map from its caller and shows the
 * session's phone and email for editing. After a confirm dialog, it adds the edited contact
 * details and the member id to that map and passes the map to the presenter. The presenter answers
 * through the MessageView methods: a message opens the success screen and a warning shows an
 * alert. The map travels as an intent extra under one key, written by start and read back in
 * onConfirm. The lifecycle overrides only wrap the base calls with instrumentation hooks.
 */
package com.zalnolia.talrarix.fhzy.account_destory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.zalnolia.talrarix.common.dialogfragment.DialogConfirmFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsTracker;
import com.zalnolia.talrarix.common.utils.DialogLauncher;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.model.dialog.DialogInfoModel;

import java.io.Serializable;
import java.util.Map;

import account.TalnoNixCheckPresenter;
import app.talnonix.MessageView;
import listener.AirEditTextListener;
import app.user.UserSession;

@NBSInstrumented
public class AccountDestoryActivity extends MvpBaseActivity<TalnoNixCheckPresenter> implements
        MessageView, AirEditTextListener {

    @BindView(R.id.iv_toolbar_back)
    ImageView       iv_toolbar_back;
    @BindView(R.id.toolbar)
    Toolbar         toolbar;
    @BindView(R.id.iv_toolbar_right)
    ImageView       iv_toolbar_right;
    @BindView(R.id.tv_toolbar_title)
    TextView        tv_toolbar_title;
    @BindView(R.id.et_phone)
    AirPhoneEditText et_phone;
    @BindView(R.id.et_email)
    AirEmailEditText et_email;
    @BindView(R.id.btn_destory_apply)
    Button          btn_destory_apply;

    /**
     * The map must be Serializable at run time, for example a HashMap, or the cast throws
     * ClassCastException before the screen opens. It is stored under the key that onConfirm reads
     * back.
     */
    public static void start(Activity activity, Map<String, Object> info) {
        IntentUtils2.startActivityWithSerializable(activity, AccountDestoryActivity.class,
                "accountDestoryMapInfo", (Serializable) info);
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_destory_apply_account;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The bound views must exist before this runs. Both edit fields report to this activity,
        // so any edit reaches onContentChanged.
        ToolbarUtils.setupToolbarWithVisibleIcon(this, toolbar, iv_toolbar_back,
                iv_toolbar_right, tv_toolbar_title, getString(R.string
                        .my_destory_account_toolbar_title));
        et_phone.setAirEditTextListener(AccountDestoryActivity.this);
        et_email.setAirEditTextListener(AccountDestoryActivity.this);
        // Fields start with the session's phone and email, which the user may change before
        // applying.
        et_phone.setContentText(UserSession.getPhone());
        et_email.setContentText(UserSession.getEmail());
        // The presenter must exist before onConfirm calls it; it is created here each time the
        // intent is handled.
        presenter = new TalnoNixCheckPresenter();
    }

    @OnClick({R.id.iv_toolbar_right, R.id.btn_destory_apply})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // ButterKnife routes both ids here: the toolbar icon opens the online service dialog and
        // the apply button asks for confirmation.
        switch (v.getId()) {
            case R.id.iv_toolbar_right:
                DialogLauncher.showOnlineServiceDialog(this);
                break;
            case R.id.btn_destory_apply:
                showDestoryConfirm();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void showDestoryConfirm() {
        // The event is recorded before the dialog, so it counts taps on apply whether or not the
        // user confirms.
        AnalyticsTracker.trackEventAsync("HYX6");
        String content = getString(R.string.my_destory_account_confirm);
        DialogUtils.showConfirm(this, new DialogInfoModel(content), new DialogConfirmFragment.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The map is read back from the launching intent on each confirm, and each put
                // below replaces any value written by an earlier confirm.
                Map<String, Object> map = (Map<String, Object>) IntentUtils2.getSerializableExtra(getIntent
                        (), "accountDestoryMapInfo");
                String memberMobile = et_phone.getContentText();
                String memberEmail = et_email.getContentText();
                map.put("memberMobile", memberMobile);
                // The area code comes from the phone field's nation code and is sent with the
                // number.
                map.put("areaCode", et_phone.getNationCode());
                map.put("memberEmail", memberEmail);
                map.put("crmMemberId", UserSession.getMId());
                presenter.checkTalnoNix(map);
            }

            // Cancelling does nothing, and the screen stays as it was.
            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void onContentChanged(String value) {
        // Either condition is enough to enable apply: the phone field counts as filled or
        // optional, or the email passes validation.
        boolean phoneStatus = et_phone.isFilledOrOptional() || et_email.validate();
        btn_destory_apply.setEnabled(phoneStatus);
    }

    @Override
    public void showMessage(String msg) {
        // Success path from the presenter: record an event, then open the success screen with the
        // message.
        AnalyticsTracker.trackEventAsync("HYX7");
        AccountDestorySuccessActivity.launch(AccountDestoryActivity.this, msg);
    }

    @Override
    public void showWarning(String content) {
        // A warning keeps the user on this screen, so the fields can be edited and the request
        // retried.
        DialogUtils.showAlertMessage(this, content);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override brackets the super call with instrumentation hooks; tracing
        // starts before super.onCreate so the base class's creation work is traced.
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
        // onStart and onStop report this activity to the instrumentation's state monitor before
        // calling super.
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
