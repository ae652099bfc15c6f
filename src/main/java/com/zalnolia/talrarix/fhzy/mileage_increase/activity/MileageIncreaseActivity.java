/*
 * Lets the user transfer miles from the passed model's account. refreshData asks the presenter to
 * reload usable mileage. showUsable then fills the current balance and three expiring amounts,
 * resets and limits the input, and only then attaches the confirm listener. Confirming runs a
 * fixed chain: input validation, a tip dialog echoing the amount, a password dialog, and finally
 * presenter.fetchUsable with the model, the password and the entered amount. showUsableEmpty shows
 * a message whose confirm closes the screen through IntentUtils2.finishWithResult.
 */
package com.zalnolia.talrarix.fhzy.mileage_increase.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.mileage.MileageUsablePresenter;
import app.mileage.MileageUsableView;
import app.mileage2.MileageIncreaseLimitPresenter;

import butterknife.BindView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.dialogfragment.AlertDialog;
import com.zalnolia.talrarix.common.dialogfragment.DialogPwdFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.DialogUtils;
import com.zalnolia.talrarix.common.utils.IntentUtils2;
import com.zalnolia.talrarix.common.utils.TextHelper;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.MileageInputLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.MileageIncreaseModel;
import com.zalnolia.talrarix.model.MileageIncreaseUsableModel;

@NBSInstrumented
public class MileageIncreaseActivity extends ActionBarActivity<MileageUsablePresenter> implements MileageUsableView {

    @BindView(R.id.tvMilesCurrently)
    TextView tvMilesCurrently;
    @BindView(R.id.clThisMonth)
    TitleContentLayout clThisMonth;
    @BindView(R.id.clNextMonth)
    TitleContentLayout clNextMonth;
    @BindView(R.id.clNextNextMonth)
    TitleContentLayout clNextNextMonth;
    @BindView(R.id.ilMilesTransferred)
    MileageInputLayout ilMilesTransferred;
    @BindView(R.id.btnConfirm)
    AirButton btnConfirm;

    /**
     * Read from the "data" extra in handleIntent. When it is null, refreshData never loads and
     * onContentChanged keeps the confirm button disabled.
     */
    private MileageIncreaseModel model;

    /**
     * Launches for a result with request code 9872, the same code
     * MileageIncreaseActivateActivity.start uses.
     */
    public static void start(Activity activity, MileageIncreaseModel model) {
        Intent intent = new Intent(activity, MileageIncreaseActivity.class);
        intent.putExtra("data", model);
        activity.startActivityForResult(intent, 9872);
    }

    @Override
    public void showUsable(MileageIncreaseUsableModel model) {
        tvMilesCurrently.setText(model.getMileage());
        // Each expiring amount is shown with the human_unit string appended directly after the
        // model's text.
        clThisMonth.setContentText(model.getOneCurrExpireMileage() + getString(R.string.human_unit));
        clNextMonth.setContentText(model.getTowCurrExpireMileage() + getString(R.string.human_unit));
        clNextNextMonth.setContentText(model.getThreeCurrExpireMileage() + getString(R.string.human_unit));
        // Clearing the input on every load means a reload discards any amount typed before it.
        ilMilesTransferred.setInputText("");
        // Limits passed are 100, 1000000 and the current mileage parsed as an int, with 0 as the
        // default when parsing fails.
        ilMilesTransferred.setMileageLimits(100, 1000000, TextHelper.parseIntOrDefault(model.getMileage(), 0));
        // The listener is attached only here, so the confirm button has no click handler until
        // usable data has been shown.
        btnConfirm.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void handleIntent(Intent intent) {
        AnalyticsUtils.trackEventSimple("MileageTr_View", "进入转赠里程页面", "MileageTr_View", "转赠里程");
        // Created before the model is read, so a presenter exists even when the extra is missing.
        presenter = new MileageIncreaseLimitPresenter();
        setTitleRes(2131823006);
        model = intent.getParcelableExtra("data");
    }

    @Override
    public void showUsableEmpty() {
        DialogUtils.showSimpleDialogWithListener(self(), getString(R.string.gui_1084), this::onLeaveDialogConfirm);
    }

    @Override
    protected void refreshData() {
        // Skips the load when no model arrived, leaving every field empty.
        if (model == null) {
            return;
        }
        presenter.reloadUsable();
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.trackEventSimple("MileageTr_Click", "“返回”按钮", "MileageTr_Click_1", "返回");
        super.onBackPressed();
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (btnConfirm != null) {
            // Enabled only with a model and a filled amount. The null check covers calls from
            // setContentView made before the views are bound.
            btnConfirm.setEnabled(model != null && ilMilesTransferred.isFilled());
        }
    }

    private void onLeaveDialogConfirm(AlertDialog dialog) {
        IntentUtils2.finishWithResult(self());
    }

    @Override
    protected int getLayoutId4() {
        return R.layout.activity_mileage_increase;
    }

    /**
     * Last step of the confirm chain, reached from the password dialog's callback. The amount is
     * read from the input again at this point, not captured when confirm was first pressed.
     */
    private void submitTransfer(String pwd) {
        presenter.fetchUsable(model, pwd, ilMilesTransferred.getInputText().toString());
    }

    private void onTransferTipConfirm(AlertDialog dialog) {
        AnalyticsUtils.trackEventSimple("MileageTrConfirm_Click", "转赠里程确定提醒弹窗的加载及该弹窗下各按钮的点击", "MileageTrConfirm_Click", "确定");
        showPasswordDialog();
    }

    /**
     * Nothing happens unless the input passes ViewTags.showInvalidErrors. The tip dialog formats
     * gui_1084_1 with the entered amount and continues to onTransferTipConfirm.
     */
    private void onConfirmClick(View view) {
        if (ViewTags.showInvalidErrors(ilMilesTransferred)) {
            AnalyticsUtils.trackEventSimple("MileageTr_Click", "“确认”按钮", "MileageTr_Click_2", "A::" + ilMilesTransferred.getInputText().toString() + "_B::" + "确认");
            AnalyticsUtils.trackEventSimple("MileageTrConfirm_View", "转赠里程确定提醒弹窗的加载及该弹窗下各按钮的点击", "MileageTrConfirm_View", "转赠里程确认");
            DialogUtils.showDialogWithoutTitle(self(), getString(R.string.gui_1084_1, ilMilesTransferred.getInputText().toString()), this::onTransferTipConfirm);
        }
    }

    /**
     * Two empty strings are passed, and submitTransfer is the callback that receives the entered
     * password.
     */
    private void showPasswordDialog() {
        DialogPwdFragment.show(self(), getString(R.string.calendar_8), "", "", this::submitTransfer);
    }

    /**
     * Same tracing pattern as the other lifecycle overrides: begin hooks before super, end hooks
     * after.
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
