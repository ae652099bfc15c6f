/*
 * Lets the user enter an SMS code for a chosen phone entry and hands the completed model back.
 * showList picks a path by list size: more than one entry opens a DialogSelect chooser whose pick
 * leads to the detail dialog, exactly one opens the detail dialog directly, and a null or empty
 * list shows nothing. showDetail puts the model in the arguments and sets the callback on the
 * instance. bindContent reads the model back, shows its area code and phone, and wires the buttons
 * and code field. Confirm writes the entered code into the model and passes it to the callback
 * without dismissing.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.talrarix.base.model.common.DialogSelectModel;
import com.talrarix.base.ui.dialog.DialogSelect;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.PhoneShowLayout;
import com.zalnolia.talrarix.common.widget.layout.SmsCodeLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;
import com.zalnolia.talrarix.model.common.SmsModel;

import java.util.ArrayList;

import app.service.Callback;

public class SmsDialog extends BaseDialogFragment {

    @BindView(R.id.view_match_parent)
    View viewMatchParent;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.tv_title)
    MarqueeTextView tvTitle;

    @BindView(R.id.il_phone_number)
    PhoneShowLayout ilPhoneNumber;

    @BindView(R.id.il_sms_code)
    SmsCodeLayout ilSmsCode;

    @BindView(R.id.btn_cancel)
    AirButton btnCancel;

    @BindView(R.id.btn_confirm)
    AirButton btnConfirm;

    @BindView(R.id.iv_content)
    LinearLayout contentView;

    /**
     * Read from the "data" argument; this same object receives the SMS code and is passed to the
     * callback.
     */
    private SmsModel smsModel;
    /**
     * Set directly on the instance rather than stored in the arguments.
     */
    private Callback<SmsModel> callback;

    public static void showList(
            AppCompatActivity activity, ArrayList<SmsModel> dataList, Callback<SmsModel> callback) {

        if (dataList != null && dataList.size() > 1) {
            // The chooser's result is forwarded through onModelSelected, which opens the detail
            // dialog with the original callback.
            DialogSelect.showWithCallback(activity,
                    new DialogSelectModel<>(
                            activity.getString(R.string.dialog_select_show_phone),
                            dataList,
                            -1,
                            null), (smsModel, integer) ->
                            onModelSelected(activity,callback,smsModel,integer)
            );
        } else if (dataList != null && dataList.size() == 1) {
            showDetail(activity, dataList.get(0), callback);
        }
    }

    @Override
    protected void bindContent() {
        // requireArguments throws if no arguments were set. The bundle must also hold a SmsModel
        // under "data", as showDetail stores it, because the model is used directly below.
        smsModel = (SmsModel) requireArguments().getSerializable("data");

        viewMatchParent.setOnClickListener(this::onMatchParentClick);
        ivClose.setOnClickListener(this::onCloseClick);
        btnCancel.setOnClickListener(this::onCancelClick);


        ilPhoneNumber.setPhone(smsModel.getAreaCode(),smsModel.getPhone());

        ilSmsCode.setSmsType("20");
        ilSmsCode.bindPhoneShowSmsClick(this, ilPhoneNumber);

        btnConfirm.setOnClickListener(this::onConfirmClick);
        // A no-op listener makes the content view clickable, so taps inside it are consumed
        // instead of passing to the views beneath it.
        contentView.setOnClickListener(SmsDialog::onContentClick);
        // The confirm button is re-evaluated on each code change. It is enabled only when a code
        // has been sent and the input is valid.
        ilSmsCode.setAirEditTextListener(this::onSmsCodeChanged);
    }

    private static void onModelSelected(AppCompatActivity activity, Callback<SmsModel> callback, SmsModel smsModel, Integer integer) {
        showDetail(activity,smsModel,callback);
    }

    private void onSmsCodeChanged(String s) {
        btnConfirm.setEnabled(ilSmsCode.isSmsSent() && ilSmsCode.isInputValid());
    }

    private static void onContentClick(View view) {
        // do nothing
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_sms;
    }

    /**
     * Each call creates a new dialog under the same tag, the simple class name.
     */
    public static void showDetail(AppCompatActivity activity, SmsModel eticketModel, Callback<SmsModel> callback) {
        SmsDialog fragment = new SmsDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", eticketModel);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        fragment.showDialog(activity, SmsDialog.class.getSimpleName());
    }

    public void setCallback(Callback<SmsModel> callback) {
        this.callback = callback;
    }

    private void onMatchParentClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Cancel, close and the background all dismiss without calling the callback.
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    private void onConfirmClick(View view) {
        // If validation fails, or if no callback is set, nothing happens. The code is written into
        // the model only when a callback will receive it.
        if (ViewTags.validateAll(true, ilSmsCode)) {
            if (callback != null) {
                smsModel.setSmsCode(ilSmsCode.getInputSmsCode());
                callback.accept(smsModel);
            }
        }
    }
}
