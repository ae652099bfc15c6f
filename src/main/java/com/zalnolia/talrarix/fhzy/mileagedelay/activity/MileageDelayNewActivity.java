/*
 * Mileage extension screen. On start it sets up a toolbar with a right-hand action, asks the
 * presenter for the extension rules, and shows an agreement checkbox whose text holds a link.
 * showRuleList fills the mileage fields and sets canSubmit to say whether submitting is allowed;
 * onContentChanged combines that flag with the checkbox to enable the submit button. The right
 * toolbar action opens the record screen, the rule link and one other view open a rule dialog, and
 * submit asks the presenter for member status. Returning from any launched activity hides the
 * content and reloads the rules.
 */
package com.zalnolia.talrarix.fhzy.mileagedelay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.MvpBaseActivity;
import com.zalnolia.talrarix.common.bottomsheet.MileageDelayDialog;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TextLinkUtils;
import com.zalnolia.talrarix.common.utils.ToolbarUtils;
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.model.ExtRuleListModel;
import com.zalnolia.talrarix.model.ExtRuleOtherModel;

import listener.AirEditTextListener;

import java.util.List;

import rules.ExtRuleListView;

import member.mileage.ExtRulePresenter;

@NBSInstrumented
public class MileageDelayNewActivity extends MvpBaseActivity<ExtRulePresenter> implements
        AirEditTextListener, ExtRuleListView, TextLinkUtils.OnLinkClickListener {


    @BindView(R.id.group_apply)
    Group group_apply;
    @BindView(R.id.group_empty)
    Group group_empty;
    @BindView(R.id.group_mileage_delay_bottom)
    Group group_mileage_delay_bottom;

    @BindView(R.id.iv_toolbar_back)
    public ImageView iv_toolbar_back;
    @BindView(R.id.tv_right)
    public TextView tv_right;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    public TextView tv_toolbar_title;

    @BindView(R.id.tv_mileage_delay_unable_count)
    TextView tv_mileage_delay_unable_count;

    @BindView(R.id.tv_mileage_delay_content)
    TextView tv_mileage_delay_content;

    @BindView(R.id.tv_mileage_delay_month)
    TextView tv_mileage_delay_month;

    @BindView(R.id.tv_mileage_delay_tips_1)
    CheckBoxInstruction tv_mileage_delay_tips_1;

    @BindView(R.id.bt_submit)
    Button bt_submit;

    /**
     * Null until the first showRuleList; the rule dialog is skipped while it is null or empty.
     */
    private List<ExtRuleListModel> ruleList;

    /**
     * Set only by showRuleList, so the submit button stays disabled until rules have loaded.
     */
    private boolean canSubmit = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, MileageDelayNewActivity.class);
        context.startActivity(intent);
    }

    /**
     * The error message is ignored. The button is enabled only when the checkbox is agreed and the
     * loaded rules allowed submission; for example, agreed with canSubmit false stays disabled.
     */
    @Override
    public void onContentChanged(String errorMessage) {
        bt_submit.setEnabled(tv_mileage_delay_tips_1.isAgreed() && canSubmit);
    }

    @Override
    protected int getLayoutId4() {
        return 2131560718;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ToolbarUtils.setupToolbarWithSubtitle(this, toolbar, iv_toolbar_back, tv_right,
                getString(2131822419), tv_toolbar_title, getString(2131822991));
        // The presenter is attached before loadExtRules so its reply can reach showRuleList or
        // showRuleError.
        presenter = new ExtRulePresenter();
        presenter.attachView(this);
        presenter.loadExtRules();
        // onLinkClick ignores the URL it receives, so any link in this checkbox text opens the
        // rule dialog.
        tv_mileage_delay_tips_1.showWithDefaultTitle(this, TextLinkUtils.getLinkText(this, "http://click_url_callback/mileage_delay", getString(2131822995)));
    }

    @Override
    public void showRuleList(List<ExtRuleListModel> data, ExtRuleOtherModel otherModels) {
        ruleList = data;
        // Both branches fill the same fields and show the same groups. They differ only in
        // canSubmit and in the submit label, so any status other than "0" keeps the button
        // disabled whatever the checkbox says.
        if ("0".equals(otherModels.getSignupStatus())) {
            tv_mileage_delay_unable_count.setText(TextHelper.emptyIfBlank(otherModels.getNonExtendedMiles()));
            tv_mileage_delay_content.setText(TextHelper.emptyIfBlank(otherModels.getCurrExpireMileage()));
            tv_mileage_delay_month.setText(TextHelper.emptyIfBlank(otherModels.getDate()));
            group_apply.setVisibility(View.VISIBLE);
            group_empty.setVisibility(View.GONE);
            group_mileage_delay_bottom.setVisibility(View.VISIBLE);
            canSubmit = true;
            // Called directly so the button reflects the new canSubmit at once, not only on the
            // next checkbox change.
            onContentChanged(null);
        } else {
            tv_mileage_delay_unable_count.setText(TextHelper.emptyIfBlank(otherModels.getNonExtendedMiles()));
            tv_mileage_delay_content.setText(TextHelper.emptyIfBlank(otherModels.getCurrExpireMileage()));
            tv_mileage_delay_month.setText(TextHelper.emptyIfBlank(otherModels.getDate()));
            group_apply.setVisibility(View.VISIBLE);
            group_empty.setVisibility(View.GONE);
            group_mileage_delay_bottom.setVisibility(View.VISIBLE);
            bt_submit.setText(2131824394);
            // Setting canSubmit does not change bt_submit by itself; the enabled state is
            // recomputed only in onContentChanged.
            canSubmit = false;
            onContentChanged(null);
        }
    }

    @Override
    public void onDelaySuccess() {
        MileageDelaySuccessActivity.start(this);
    }

    @Override
    public void showRuleError(String errorMessage) {
        // Dismissing the error alert closes the screen instead of leaving it without rules.
        DialogUtils.showAlertMessageWithCallback(this, errorMessage, () -> finishActivity());
    }

    private void finishActivity() {
        MileageDelayNewActivity.this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode and resultCode are not checked, so any returning activity triggers this. The
        // groups stay hidden until showRuleList makes them visible again.
        group_apply.setVisibility(View.GONE);
        group_empty.setVisibility(View.GONE);
        group_mileage_delay_bottom.setVisibility(View.GONE);
        presenter.loadExtRules();
    }

    @OnClick({R.id.tv_right, 2131366658, R.id.bt_submit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                MileageDelayRecordActivity.start(this);
                break;
            case 2131366658:
                // While rules are missing, the tap has no effect.
                if (ruleList == null || ruleList.size() == 0) {
                    return;
                }
                new MileageDelayDialog(this, ruleList).expand().show();
                break;
            case R.id.bt_submit:
                // Submitting does not apply the extension here; it first requests member status
                // from the presenter.
                presenter.loadMemberStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLinkClick(String url) {
        // Same guard as the view click, so a link tap before rules load does nothing.
        if (ruleList == null || ruleList.size() == 0) {
            return;
        }
        new MileageDelayDialog(this, ruleList).expand().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace start and end marks surround super.onCreate, as in the other lifecycle
        // overrides below.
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
