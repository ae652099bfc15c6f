/*
 * Builds and submits a coupon push. The user chooses a coupon type on another screen, then an
 * activity code, a batch code, whether to push, a push time, push text and the receiving users.
 * Each choice writes into the shared couponCode model and its text field, and a text watcher on
 * seven fields enables the send button once the required ones are filled. The choices must come in
 * order: type before activity code, activity code before batch, since each dialog reads what the
 * earlier step stored. Sending hands everything to the presenter, which calls back
 * showCouponUseResult to open the success screen.
 */
package com.zalnolia.talrarix.toolkit.coupon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;

import coupon.CouponSelectionStore;

import butterknife.BindView;

import app.util.DateUtils;

import com.talrarix.base.common.layout.NumberLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.model.base.DateTimeModel;
import com.talrarix.base.model.common.DialogSelectModel;
import com.talrarix.base.model.common.SelectorModel;
import com.talrarix.base.ui.dialog.DialogDateTime;
import com.talrarix.base.ui.dialog.DialogSelect;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.activity.ActionBarActivity;
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.utils.ToastUtils;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponCodeModel;
import com.zalnolia.talrarix.model.toolkit.ToolkitCouponUserModel;

import app.coupon.CouponPushPresenter;
import coupon.CouponUsePresenter;
import coupon.CouponUseView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

/**
 * The screen also acts as the presenter's view, so the presenter reports the result through
 * showCouponUseResult.
 */
@NBSInstrumented
public class ToolkitCouponActivity extends ActionBarActivity<CouponUsePresenter> implements CouponUseView {

    @BindView(R.id.tl_type_code)
    TextLayout tlTypeCode;
    @BindView(R.id.tl_activity_code)
    TextLayout tlActivityCode;
    @BindView(R.id.tl_batch_number)
    TextLayout tlBatchNumber;
    @BindView(R.id.tl_validity_period)
    TextLayout tlValidityPeriod;
    @BindView(R.id.tl_total_circulation)
    NumberLayout tlTotalCirculation;
    @BindView(R.id.tl_issued_count)
    NumberLayout tlIssuedCount;
    @BindView(R.id.tl_push_time)
    TextLayout tlPushTime;
    @BindView(R.id.tl_is_push)
    TextLayout tlIsPush;
    @BindView(R.id.tl_push_text)
    TextLayout tlPushText;
    @BindView(R.id.tl_receiving_user)
    TextLayout tlReceivingUser;
    @BindView(R.id.btn_send)
    AirButton btnSend;

    /**
     * Null until a type is returned from the code picker. After that it is mutated in place with
     * the chosen activity and batch codes and the figures copied by refreshCouponInfo.
     */
    private ToolkitCouponCodeModel couponCode;
    /**
     * Null until the user picker returns RESULT_OK. It is then read from the shared store, not
     * from the result intent.
     */
    private ArrayList<ToolkitCouponUserModel> selectedUsers;
    /**
     * "1" when the first push option is chosen, "0" for the second, and null before any choice.
     */
    private String pushFlag;
    /**
     * The batch codes of the currently chosen activity code. They are filled either by the
     * single-activity shortcut in onCodeSelected or by onActivityCodePicked, and the batch dialog
     * reads them.
     */
    private List<String> batchCodes;

    /**
     * Opens the screen with no extras, because all state is built up by the pickers on this
     * screen.
     */
    public static void start(AppCompatActivity activity) {
        activity.startActivity(new Intent(activity, ToolkitCouponActivity.class));
    }

    /**
     * Forwards the submitted model and the times string returned by the presenter to the success
     * screen.
     */
    @Override
    public void showCouponUseResult(ToolkitCouponCodeModel couponCode, String times) {
        ToolkitCouponSuccessActivity.start(self(), couponCode, times);
    }

    /**
     * Sets up the screen before use. It swaps in the push presenter and wires every field to its
     * picker or dialog.
     */
    @Override
    protected void handleIntent(Intent intent) {
        setTitleRes(2131821676);
        presenter = new CouponPushPresenter();
        // Resets the static selection store so that users chosen on an earlier visit are not read
        // back by onUsersSelected.
        CouponSelectionStore.setSelectedUsers(null);
        rightLabelView.setText(2131823921);
        rightLabelView.setVisibility(View.VISIBLE);
        rightLabelView.setOnClickListener(this::openHistory);
        tlTypeCode.setOnClickListener(this::openCodePicker);
        tlActivityCode.setOnClickListener(this::showActivityCodeDialog);
        tlBatchNumber.setOnClickListener(this::showBatchCodeDialog);
        tlPushTime.setOnClickListener(this::showPushTimeDialog);
        tlIsPush.setOnClickListener(this::showPushSelector);
        tlReceivingUser.setOnClickListener(this::openUserPicker);
        btnSend.setOnClickListener(this::sendCoupon);
        // The send state is re-checked whenever any of these seven fields changes. The validity
        // and count fields are display-only and are left out.
        TextLayout.addTextWatcher(this::updateSendState, tlTypeCode, tlActivityCode, tlBatchNumber, tlIsPush, tlPushTime, tlPushText, tlReceivingUser);
    }


    private void openHistory(View view) {
        ToolkitCouponHistoryActivity.start(self());
    }

    private void openCodePicker(View view) {
        ToolkitCouponCodeActivity.start(self(), this::onCodeSelected);
    }

    /**
     * Handles the type picker's result. Activity and batch text are cleared before
     * refreshCouponInfo because that method matches on the visible text. For example, with one
     * activity code holding three batch codes, the activity code is filled in and its batches
     * cached, but the batch is left for the dialog.
     */
    private void onCodeSelected(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            couponCode = result.getData().getParcelableExtra("data");
            tlTypeCode.setTextText(couponCode.getTYPE_CODE() + couponCode.getTYPE_NAME_CN());
            tlActivityCode.setTextText("");
            tlBatchNumber.setTextText("");
            refreshCouponInfo();
            // With zero or several activity codes nothing is filled in automatically, and the user
            // must use the activity dialog.
            if (couponCode.getACTIVITY_CODES().size() == 1) {
                ToolkitCouponCodeModel.ActivityCodeModel activityCode = couponCode.getACTIVITY_CODES().get(0);
                couponCode.setACTIVITY_CODE(activityCode.getACTIVITY_CODE());
                couponCode.setBATCH_CODE("");
                tlActivityCode.setTextText(activityCode.getACTIVITY_CODE());
                //缓存batchCode
                batchCodes = activityCode.getBATCH_CODES();
                // Only when there is exactly one batch is it chosen too. refreshCouponInfo then
                // runs a second time, because the batch text now takes part in the match.
                if (activityCode.getBATCH_CODES().size() == 1) {
                    tlBatchNumber.setTextText(activityCode.getBATCH_CODES().get(0));
                    couponCode.setBATCH_CODE(activityCode.getBATCH_CODES().get(0));
                    refreshCouponInfo();
                }
            }
        }
    }

    private void openUserPicker(View view) {
        ToolkitCouponUserActivity.start(self(), this::onUsersSelected);
    }

    /**
     * Shows the chosen user count between two string resources. selectedUsers is only updated when
     * the picker returns RESULT_OK.
     */
    private void onUsersSelected(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            selectedUsers = CouponSelectionStore.getSelectedUsers();
            tlReceivingUser.setTextText(getString(2131824183) + selectedUsers.size() + getString(2131825248));
        }
    }

    /**
     * Push text and time are read and sent even when pushFlag is "0", and the presenter receives
     * them as they are.
     */
    private void sendCoupon(View view) {
        String pushText = tlPushText.getTextString();
        String pushTime = tlPushTime.getTextString();
        presenter.submitCouponUse(couponCode, selectedUsers, pushFlag, pushText, pushTime);
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback. For example, with pushFlag "0" and the
     * five base fields filled, the button is enabled even while push time and text are empty. With
     * "1", both must also be non-empty.
     */
    private Unit updateSendState(TextLayout textLayout, String s) {
        // pushFlag 为 1 时还需填写推送时间和推送内容
        boolean hasTV = tlTypeCode.hasText() && tlActivityCode.hasText() && tlBatchNumber.hasText() && tlIsPush.hasText() && tlReceivingUser.hasText();
        if (StringUtils.contentEquals(pushFlag, "1")) {
            btnSend.setEnabled(hasTV && tlPushTime.hasText() && tlPushText.hasText());
        } else {
            btnSend.setEnabled(hasTV);
        }
        return null;
    }

    /**
     * Requires a type to be chosen first. couponCode is only set together with tlTypeCode's text
     * in onCodeSelected.
     */
    private void showActivityCodeDialog(View view) {
        if (tlTypeCode.hasText()) {
            ArrayList<SelectorModel> selectors = new ArrayList<>();
            // Stays -1 when the current text matches no code, so the dialog opens with nothing
            // preselected.
            int position = -1;
            for (ToolkitCouponCodeModel.ActivityCodeModel activityCode : couponCode.getACTIVITY_CODES()) {
                if (StringUtils.contentEquals(tlActivityCode.getTextString(), activityCode.getACTIVITY_CODE())) {
                    position = couponCode.getACTIVITY_CODES().indexOf(activityCode);
                }
                selectors.add(new SelectorModel(activityCode.getACTIVITY_CODE()));
            }
            DialogSelectModel dialogModel = new DialogSelectModel<>(getString(2131823583),
                    selectors, position, "", "", "");
            DialogSelect.show(self(), dialogModel, this::onActivityCodePicked);
        } else {
            ToastUtils.showTextToast(getString(2131823770));
        }
    }

    /**
     * The index refers to the same list the dialog was built from, so get(integer) returns the
     * chosen activity. The batch is reset because the batch list changes, but the validity and
     * count views keep their old values until a batch is picked.
     */
    private Unit onActivityCodePicked(SelectorModel model, Integer integer) {
        batchCodes = couponCode.getACTIVITY_CODES().get(integer).getBATCH_CODES();
        couponCode.setACTIVITY_CODE(model.getContent());
        couponCode.setBATCH_CODE("");
        tlActivityCode.setTextText(model.getContent());
        tlBatchNumber.setTextText("");
        return null;
    }

    /**
     * Each missing prerequisite gets its own toast. Once the activity field has text, batchCodes
     * has been cached by one of the two activity paths.
     */
    private void showBatchCodeDialog(View view) {
        if (tlTypeCode.hasText()) {
            if (tlActivityCode.hasText()) {
                ArrayList<SelectorModel> selectors = new ArrayList<>();
                int position = -1;
                for (String batchCode : batchCodes) {
                    if (StringUtils.contentEquals(tlBatchNumber.getTextString(), batchCode)) {
                        position = batchCodes.indexOf(batchCode);
                    }
                    selectors.add(new SelectorModel(batchCode));

                }
                DialogSelectModel dialogModel = new DialogSelectModel<>(getString(2131823586),
                        selectors, position, "", "", "");
                DialogSelect.show(self(), dialogModel, this::onBatchCodePicked);
            } else {
                ToastUtils.showTextToast(getString(2131823583));
            }
        } else {
            ToastUtils.showTextToast(getString(2131823770));
        }
    }

    /**
     * Picking a batch is the last selection step, so the figures for the full type, activity and
     * batch combination are refreshed here.
     */
    private Unit onBatchCodePicked(SelectorModel model, Integer integer) {
        couponCode.setBATCH_CODE(model.getContent());
        tlBatchNumber.setTextText(model.getContent());
        refreshCouponInfo();
        return null;
    }

    /**
     * The start date is the current time in the model's own date format. The current field text is
     * passed in so the dialog reopens on the earlier choice.
     */
    private void showPushTimeDialog(View view) {
        DateTimeModel model = new DateTimeModel();
        model.setTitle(getString(2131823719));
        model.setStartDate(DateUtils.formatCurrentTime(model.getDateFormat()));
        model.setSelectedDate(tlPushTime.getTextString());
        DialogDateTime.show(self(), model, this::onPushTimePicked);
    }

    /**
     * Only the formatted time string is kept. The Date argument is ignored.
     */
    private Unit onPushTimePicked(Date date, String time) {
        tlPushTime.setTextText(time);
        return null;
    }

    /**
     * Offers exactly two options, and the current label picks which one is preselected.
     */
    private void showPushSelector(View view) {
        ArrayList<SelectorModel> selectors = new ArrayList<>();
        selectors.add(new SelectorModel(getString(2131826243)));
        selectors.add(new SelectorModel(getString(2131823231)));
        int position = -1;
        for (SelectorModel selector : selectors) {
            if (StringUtils.contentEquals(tlIsPush.getTextString(), selector.getContent())) {
                position = selectors.indexOf(selector);
            }
        }
        DialogSelectModel model = new DialogSelectModel<>(getString(2131823706), selectors, position, "", "", "");
        DialogSelect.show(self(), model, this::onPushChoicePicked);
    }

    /**
     * Index 0 maps to "1" and index 1 to "0". The flag is set before the label, so the text
     * watcher fired by setTextText already sees the new flag.
     */
    private Unit onPushChoicePicked(SelectorModel model, Integer integer) {
        if (integer == 0) {
            pushFlag = "1";
        } else {
            pushFlag = "0";
        }
        tlIsPush.setTextText(model.getContent());
        return null;
    }


    /**
     * Blanks the five info fields, then copies them from the first entry in couponCode.getList()
     * whose type, activity code and batch code match. The activity and batch are compared against
     * the visible text, so callers must set that text first. If nothing matches, the fields stay
     * empty.
     */
    private void refreshCouponInfo() {
        couponCode.setNUMBER_ISSUED("");
        couponCode.setNUMBER_TO_ISSUE("");
        couponCode.setACTIVITY_START_DATE("");
        couponCode.setACTIVITY_END_DATE("");
        couponCode.setVALID_PERIOD("");
        for (ToolkitCouponCodeModel codeModel : couponCode.getList()) {
            if (StringUtils.contentEquals(couponCode.getTYPE_CODE(), codeModel.getTYPE_CODE()) &&
                    StringUtils.contentEquals(tlActivityCode.getTextString(), codeModel.getACTIVITY_CODE()) &&
                    StringUtils.contentEquals(tlBatchNumber.getTextString(), codeModel.getBATCH_CODE())) {
                couponCode.setNUMBER_ISSUED(codeModel.getNUMBER_ISSUED());
                couponCode.setNUMBER_TO_ISSUE(codeModel.getNUMBER_TO_ISSUE());
                couponCode.setACTIVITY_START_DATE(codeModel.getACTIVITY_START_DATE());
                couponCode.setACTIVITY_END_DATE(codeModel.getACTIVITY_END_DATE());
                couponCode.setVALID_PERIOD(codeModel.getVALID_PERIOD());
                break;
            }
        }
        refreshValidityViews();
    }

    /**
     * The validity range is shown only when the start date is non-empty, and the end date is not
     * checked. The counts are written as they are, so they show empty strings when nothing
     * matched.
     */
    private void refreshValidityViews() {
        if (StringUtils.isNotEmpty(couponCode.getACTIVITY_START_DATE())) {
            tlValidityPeriod.setTextText(getString(2131825454, couponCode.getACTIVITY_START_DATE(), couponCode.getACTIVITY_END_DATE()));
        } else {
            tlValidityPeriod.setTextText("");
        }
        tlTotalCirculation.setTextText(couponCode.getNUMBER_TO_ISSUE());
        tlIssuedCount.setTextText(couponCode.getNUMBER_ISSUED());
    }

    /**
     * Supplies the layout resource the base activity inflates.
     */
    @Override
    protected int getLayoutId4() {
        return 2131558865;
    }

    /**
     * Tracing starts before super.onCreate and ends after it, so the whole creation is measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key press to the monitoring agent, then keeps the normal key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restart, resume and start wrap the super call with begin and end markers for the monitoring
     * agent.
     */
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

    /**
     * Tells the monitoring agent that the activity stopped before the normal stop handling runs.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
