/*
 * Two-state form for asking to change the name on a wrongly bought ticket. It opens in an empty
 * state that asks for a certificate photo. The OCR dialog's number must equal the ticket's
 * getPnrCerNow before the info state shows the photo, the original name and two cleared name
 * inputs. Submit requires a matched certificate and both inputs filled. It copies the names into
 * the WrongTicketModel from the intent, asks for confirmation, and passes the model to
 * TicketNameChangePresenter. The presenter's onTicketNameChanged callback then opens
 * WrongTicketSuccessActivity.
 */
package com.zalnolia.talrarix.travelservice.wrong_ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import app.ticket.TicketNameChangePresenter;
import app.wrongticket.BaseTicketPresenter;
import app.wrongticket.WrongTicketView;
import listener.AirEditTextListener;

import com.talrarix.base.model.ocr.OcrModel;
import com.bumptech.glide.Glide;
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
import com.zalnolia.talrarix.common.utils.StringUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ChineseLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.model.WrongTicketModel;

@NBSInstrumented
public class WrongTicketApplyActivity extends ActionBarActivity<BaseTicketPresenter> implements WrongTicketView {

    /**
     * The model is stored under "data" and read back in handleIntent with getParcelableExtra under
     * the same key.
     */
    public static void start(Context context, WrongTicketModel wrongTicketModel) {
        Intent intent = new Intent(context, WrongTicketApplyActivity.class);
        intent.putExtra("data", wrongTicketModel);
        context.startActivity(intent);
    }

    @BindView(R.id.view_bg_wrong_ticket_apply_mask)
    View viewBgMask;
    @BindView(R.id.iv_wrong_ticket_apply_certificate)
    ImageView ivCertificate;
    @BindView(R.id.tv_wrong_ticket_apply_certificate_add)
    TextView tvCertificateAdd;
    @BindView(R.id.layout_wrong_ticket_apply_original_name)
    TitleContentLayout clTicketOriginalName;
    @BindView(R.id.input_wrong_ticket_apply_first_name)
    ChineseLayout ilFirstName;
    @BindView(R.id.input_wrong_ticket_apply_last_name)
    ChineseLayout ilLastName;
    @BindView(R.id.cl_wrong_ticket_info)
    ConstraintLayout clTicketInfo;
    @BindView(R.id.btn_wrong_ticket_apply_next)
    AirButton btnNext;

    /**
     * Comes from the intent. onSubmitClick writes the new names into it before it goes to the
     * presenter.
     */
    private WrongTicketModel ticketModel;
    /**
     * Path of the last OCR photo. It is set even when the number does not match, and Glide loads
     * it in showTicketInfoState.
     */
    private String ocrFilePath;
    /**
     * Result of the last OCR comparison. onNameInputChanged checks it, so a failed rescan blocks
     * submit even when both names are filled.
     */
    private boolean certificateMatched;


    @Override
    protected int getLayoutId4() {
        return R.layout.activity_wrong_ticket_apply;
    }

    @Override
    protected void handleIntent(Intent intent) {
        ticketModel = intent.getParcelableExtra("data");
        setTitleRes(R.string.wrong_ticket_apply);
        // The presenter is used only by submitApply. Its result arrives through onTicketNameChanged.
        presenter = new TicketNameChangePresenter();
        // The screen always starts in the empty state. Only a matching OCR result moves it on.
        showEmptyState();
    }

    @Override
    public void onTicketNameChanged() {
        WrongTicketSuccessActivity.start(self());
    }

    private void showEmptyState() {
        contentView2.setBackgroundResource(2131099710);
        viewBgMask.setVisibility(View.GONE);
        clTicketInfo.setVisibility(View.GONE);

        tvCertificateAdd.setVisibility(View.VISIBLE);
        tvCertificateAdd.setText(R.string.wrong_ticket_apply_upload);
        tvCertificateAdd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_wrong_ticket_photo,
                0, 0, 0);
        // In this state, tapping the photo area opens the OCR dialog with the "ALL" argument.
        ivCertificate.setOnClickListener(this::onPickCertificateClick);

        btnNext.setText(R.string.wrong_ticket_apply_do_not_scan_order);
        btnNext.setEnabled(false);
        btnNext.setOnClickListener(this::onNextClick);
    }

    /**
     * Runs on each matching OCR result. Every call clears both name inputs, so a successful retake
     * discards names already typed.
     */
    private void showTicketInfoState() {
        AnalyticsUtils.trackEventAsync("20201012E");
        contentView2.setBackgroundResource(2131099730);
        viewBgMask.setVisibility(View.GONE);
        clTicketInfo.setVisibility(View.VISIBLE);

        tvCertificateAdd.setVisibility(View.VISIBLE);
        tvCertificateAdd.setText(R.string.wrong_ticket_apply_take_photo_again);
        tvCertificateAdd.setCompoundDrawablesWithIntrinsicBounds(2131233362,
                0, 0, 0);
        // Taps on the photo now go to the retake handler instead of the first-pick handler.
        ivCertificate.setOnClickListener(this::onRetakeCertificateClick);
        Glide.with(self()).load(ocrFilePath).into(ivCertificate);

        btnNext.setText(R.string.action_submit);
        clTicketOriginalName.setContentText(ticketModel.getSurname() + ticketModel.getGivenname());
        ilFirstName.setInputText("");
        ilLastName.setInputText("");
        // One watcher serves both inputs. Calling it once with "" sets the button state from the
        // freshly cleared inputs before any typing.
        AirEditTextListener inputWatcher = this::onNameInputChanged;
        ilFirstName.setAirEditTextListener(inputWatcher);
        ilLastName.setAirEditTextListener(inputWatcher);
        inputWatcher.onContentChanged("");
        // Replaces the empty-state listener, so from here the button submits instead of switching
        // state.
        btnNext.setOnClickListener(this::onSubmitClick);
    }

    private void onPickCertificateClick(View v) {
        DialogUtils.showOcrDialog(this, "ALL", this::onPickOcrResult);
    }

    private void onPickOcrResult(OcrModel result) {
        verifyOcrResult(result);
    }


    private void onRetakeCertificateClick(View v) {
        DialogUtils.showOcrDialog(this, "ALL", this::onRetakeOcrResult);
    }

    private void onRetakeOcrResult(OcrModel result) {
        verifyOcrResult(result);
    }

    /**
     * Compares the OCR number with the ticket's getPnrCerNow using StringUtils.contentEquals2. On
     * a mismatch the current state stays as it was: a failed retake leaves the old photo and
     * inputs visible, but the button is disabled. It stays disabled until a matching scan, because
     * onNameInputChanged also checks certificateMatched.
     */
    private void verifyOcrResult(OcrModel result) {
        ocrFilePath = result.getFilePath();
        certificateMatched = StringUtils.contentEquals2(result.getNo(), ticketModel.getPnrCerNow());
        if (certificateMatched) {
            btnNext.setEnabled(true);
            // The button is enabled first, then showTicketInfoState recomputes it from the cleared
            // inputs. Right after a match it therefore ends disabled until both names are filled.
            showTicketInfoState();
        } else {
            btnNext.setEnabled(false);
            DialogUtils.showSimpleDialog(self(), getString(R.string.doc_number_not_same_with_buy));
        }
    }

    private void onNextClick(View v) {
        showTicketInfoState();
    }

    /**
     * The argument is ignored, and all three conditions are read fresh each time. Example: matched
     * true, first filled, last empty gives false.
     */
    private void onNameInputChanged(String ignore) {
        btnNext.setEnabled(certificateMatched && ilFirstName.isFilled()
                && ilLastName.isFilled());
    }

    private void onSubmitClick(View v) {
        AnalyticsUtils.trackEventAsync("20201012F");
        // ilFirstName supplies setSurnameNew and ilLastName supplies setGivenNameNew. Both are
        // written before the dialog, so a cancel leaves them on the model until the next submit
        // overwrites them.
        ticketModel.setSurnameNew(ilFirstName.getInputText().toString());
        ticketModel.setGivenNameNew(ilLastName.getInputText().toString());
        // 弹框二次确认
        new AlertDialog()
                .setTitle(getString(R.string.confirm_skip))
                .setContent(getString(R.string.wrong_ticket_apply_submit_confirm))
                .setLeftButton(getString(R.string.cancel), null)
                .setRightButton(getString(R.string.ok), this::onConfirmDialogOk)
                .show(self().getSupportFragmentManager(), AlertDialog.class.getSimpleName());
    }

    /**
     * Only the dialog's right button reaches submitApply, so nothing is sent without this
     * confirmation.
     */
    private void onConfirmDialogOk(AlertDialog dialog) {
        submitApply();
    }

    private void submitApply() {
        // Uses the presenter set in handleIntent and the model that carries the new names.
        presenter.changeTicketName(ticketModel);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the trace covers the base setup that leads to
        // handleIntent.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Reports the key press, then returns the superclass result unchanged.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
        // The state monitor is told before super runs, and the end marker follows it.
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
