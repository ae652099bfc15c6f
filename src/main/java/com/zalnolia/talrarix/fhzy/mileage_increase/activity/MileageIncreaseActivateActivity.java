/*
 * Shows a member's co-branded card details (relation name, masked member card number, English
 * name) and submits them in one of two steps chosen by the status of the model passed to start().
 * Status "1" styles the first step indicator; on confirm it validates the three fields and calls
 * the presenter's fetchUsable. Status "2" styles the second step and calls fetchIncrease. The
 * presenter's view callbacks showEmpty3 and showError each open a dialog whose confirm closes the
 * screen through IntentUtils2.finishWithResult. Analytics events on entry, confirm and back are
 * named after the current status.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.mileage2.MileageIncreasePresenter;
import app.mileage.MileageIncreaseView;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.utils.TicketUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.MileageIncreaseModel;

@NBSInstrumented
public class MileageIncreaseActivateActivity extends ActionBarActivity<MileageIncreasePresenter> implements MileageIncreaseView {
    @BindView(R.id.vFirst)
    View viewFirst;
    @BindView(R.id.vSecond)
    View viewSecond;
    @BindView(R.id.tvFirst)
    TextView tvFirst;
    @BindView(R.id.ivFirst)
    ImageView ivFirst;
    @BindView(R.id.flFirst)
    FrameLayout flFirst;
    @BindView(R.id.tvSecond)
    TextView tvSecond;
    @BindView(R.id.ivSecond)
    ImageView ivSecond;
    @BindView(R.id.flSecond)
    FrameLayout flSecond;
    @BindView(R.id.tvInvitationToActivate)
    TextView tvInvitationToActivate;
    @BindView(R.id.tvConfirmActivation)
    TextView tvConfirmActivation;
    @BindView(R.id.clCoBrandedCard)
    TitleContentLayout clCoBrandedCard;
    @BindView(R.id.clCoBrandedMemberCard)
    TitleContentLayout clCoBrandedMemberCard;
    @BindView(R.id.ilMemberName)
    TitleContentLayout ilMemberName;
    @BindView(R.id.btnConfirmActivation)
    AirButton btnConfirmActivation;

    /**
     * Set once in handleIntent from the "data" extra. It is null when the extra is missing, and
     * then the status helpers must not be called, since both read it.
     */
    private MileageIncreaseModel model;

    /**
     * Status "2" is the confirm-activation step and isInviteStatus matches "1". Any other value
     * matches neither helper.
     */
    private boolean isActivateStatus() {
        return StringUtils.contentEquals2(model.getStatus(), "2");
    }

    private boolean isInviteStatus() {
        return StringUtils.contentEquals2(model.getStatus(), "1");
    }

    /**
     * Launches for a result with request code 9872, the same code MileageIncreaseActivity.start
     * uses.
     */
    public static void start(Activity activity, MileageIncreaseModel model) {
        Intent intent = new Intent(activity, MileageIncreaseActivateActivity.class);
        intent.putExtra("data", model);
        activity.startActivityForResult(intent, 9872);
    }

    /**
     * View callback that shows the activate_45 message; confirming the dialog closes the screen
     * through onLeaveDialogConfirm.
     */
    @Override
    public void showEmpty3() {
        DialogUtils.showSimpleDialogWithListener(self(), getString(R.string.activate_45), this::onLeaveDialogConfirm);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // The presenter is created before the null check, so it exists even when no model arrives.
        // In that case the fields stay unfilled and no confirm listener is attached.
        presenter = new MileageIncreasePresenter();
        setTitleRes(R.string.CMMB_C_004);
        model = intent.getParcelableExtra("data");
        if (model == null) {
            return;
        }
        // Each title gets a leading "*". The member card number goes through
        // TextHelper.maskMiddleDigits before display.
        clCoBrandedCard.setTitleAndContent("*" + getString(R.string.activate_11), model.getRelationNameCN());
        clCoBrandedMemberCard.setTitleAndContent("*" + getString(R.string.home_217), TextHelper.maskMiddleDigits(model.getMemberCard()));
        ilMemberName.setTitleAndContent("*" + getString(R.string.eticket_13), model.getEnglishName());
        // Invite step: the first indicator frame is highlighted with colorFA text and the second
        // is greyed. Both ivFirst and ivSecond are hidden, and the button takes the same text as
        // the screen title.
        if (isInviteStatus()) {
            AnalyticsUtils.trackEventSimple("MileageTrInvite_View", "进入邀请激活页面", "MileageTrInvite_View", "邀请激活");
            viewFirst.setBackgroundResource(R.color.colorG1);
            viewSecond.setBackgroundResource(R.color.colorF0);
            flFirst.setBackgroundResource(R.drawable.ff_e62334_round_bg_32udp);
            flSecond.setBackgroundResource(0);
            ivFirst.setVisibility(View.GONE);
            ivSecond.setVisibility(View.GONE);
            tvFirst.setTextColor(ContextCompat.getColor(self(), R.color.colorFA));
            tvFirst.setBackgroundResource(R.drawable.dd_ebeef3_round_bg_24udp);
            tvSecond.setTextColor(ContextCompat.getColor(self(), R.color.colorF5));
            tvSecond.setBackgroundResource(R.drawable.dd_999999_round_bg_24udp);
            tvConfirmActivation.setTextColor(ContextCompat.getColor(self(), R.color.colorF5));
            btnConfirmActivation.setText(R.string.CMMB_C_004);
        } else if (isActivateStatus()) {
            AnalyticsUtils.trackEventSimple("MileageTrActivate_View", "进入确认激活页面", "MileageTrActivate_View", "确认激活");
            viewFirst.setBackgroundResource(R.color.colorG1);
            viewSecond.setBackgroundResource(R.color.colorG1);
            flFirst.setBackgroundResource(0);
            flSecond.setBackgroundResource(R.drawable.ff_e62334_round_bg_32udp);
            ivFirst.setVisibility(View.VISIBLE);
            ivSecond.setVisibility(View.GONE);
            tvSecond.setTextColor(ContextCompat.getColor(self(), R.color.colorFA));
            tvSecond.setBackgroundResource(R.drawable.dd_ebeef3_round_bg_24udp);
            tvConfirmActivation.setTextColor(ContextCompat.getColor(self(), R.color.colorF7));
            btnConfirmActivation.setText(R.string.confirm);
        }
        // Attached only after the model null check, so onConfirmClick can read model without
        // guarding it. For an unknown status the click matches neither branch and does nothing.
        btnConfirmActivation.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        // The analytics label is built as "A::<relation name>_B::<formatted card number>", then
        // gets "_C::" plus the step name in whichever branch runs.
        StringBuilder sb = new StringBuilder();
        sb.append("A::" + model.getRelationNameCN());
        sb.append("_B::" + TicketUtils.formatCardNumber(model.getMemberCard()));
        if (isInviteStatus()) {
            // ViewTags.showInvalidErrors gates this branch: the event is sent and fetchUsable is
            // called only when it returns true. The activate branch below has no such check and
            // submits straight away.
            if (ViewTags.showInvalidErrors(clCoBrandedCard, clCoBrandedMemberCard, ilMemberName)) {
                AnalyticsUtils.trackEventSimple("MileageTrInvite_Click", "“邀请提交”按钮", "MileageTrInvite_Click_3", sb.append("_C::邀请激活").toString());
                presenter.fetchUsable(model);
            }
        } else if (isActivateStatus()) {
            AnalyticsUtils.trackEventSimple("MileageTrActivate_Click", "“确认激活”按钮", "MileageTrActivate_Click_3", sb.append("_C::确认激活").toString());
            presenter.fetchIncrease(model);
        }
    }

    @Override
    public void onBackPressed() {
        // model is checked here because back can be pressed on a screen opened without a model.
        // The event name then follows the status, and an unknown status sends no event.
        if (model != null && isInviteStatus()) {
            AnalyticsUtils.trackEventSimple("MileageTrInvite_Click", "“返回”按钮", "MileageTrInvite_Click_1", "返回");
        } else if (model != null && isActivateStatus()) {
            AnalyticsUtils.trackEventSimple("MileageTrActivate_Click", "“返回”按钮", "MileageTrActivate_Click_1", "返回");
        }
        super.onBackPressed();
    }

    /**
     * Android calls onContentChanged from setContentView, which can run before the views are
     * bound, hence the null check. The button is enabled only while all three layouts report
     * isFilled().
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnConfirmActivation != null) {
            btnConfirmActivation.setEnabled(clCoBrandedCard.isFilled() && clCoBrandedMemberCard.isFilled() && ilMemberName.isFilled());
        }
    }

    /**
     * Both dialog handlers close the screen through IntentUtils2.finishWithResult. The screen was
     * started for a result, so its caller receives it.
     */
    private void onLeaveDialogConfirm(AlertDialog dialog) {
        IntentUtils2.finishWithResult(self());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_increase_activate;
    }

    /**
     * View callback with the same pattern as showEmpty3, but showing the activate_47 message.
     */
    @Override
    public void showError() {
        DialogUtils.showSimpleDialogWithListener(self(), getString(R.string.activate_47), this::onCancelDialogConfirm);
    }

    private void onCancelDialogConfirm(AlertDialog dialog) {
        IntentUtils2.finishWithResult(self());
    }

    /**
     * Each lifecycle override wraps its super call in performance-tracing hooks. Begin hooks run
     * before super and end hooks after it, so moving either one changes the span being measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
