/*
 * Dialog for choosing how an invoice is delivered: by email, by SMS or both. showSendFragment
 * passes an ApplyInvoiceModel in the arguments, and bindContent prefills the email and phone
 * inputs from it. Tapping either input row toggles its checkbox, and the send button's state
 * follows the check flags and the phone's validity. On send, the chosen channels become a send
 * type and the checked inputs are validated. Both input values are then written into the
 * fragment's model, and the callback set through setCallback is run before the dialog closes.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.utils.AnalyticsUtils;
import com.zalnolia.talrarix.common.utils.ResourceUtils;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.ApplyInvoiceModel;

import listener.AirEditTextListener;
import pay.PayActionListener;

@NBSInstrumented
public class InvoiceSendFragment extends BaseDialogFragment {

    @BindView(R.id.il_email)
    EmailLayout ilEmail;
    @BindView(R.id.il_phone)
    PhoneLayout ilPhone;
    @BindView(R.id.btn_send)
    AirButton btnSend;

    /**
     * Both start false. They change only through taps on the input rows, and they decide the send
     * type and the send button's state.
     */
    private boolean emailChecked, phoneChecked;

    private ApplyInvoiceModel applyModel;
    private PayActionListener callback;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_send;
    }

    @Override
    protected void bindContent() {
        if (getArguments() != null) {
            applyModel = getArguments().getParcelable("data");
        }

        // With no model the inputs stay empty and the phone input gets no key or change listener.
        if (applyModel == null) {
            return;
        }

        ilEmail.setInputText(applyModel.getEMAIL());
        ilPhone.setInputText(applyModel.getMOBILE_NO());
        ilPhone.getInputView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Any delete-key event on the phone input wipes the whole number. Returning false
                // still lets the input handle the key as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    ilPhone.setInputText("");
                }
                return false;
            }
        });
        // Only phone edits re-run updateSendButton. Email edits don't need to, because the
        // button's state never depends on email validity.
        ilPhone.setAirEditTextListener(new AirEditTextListener() {
            @Override
            public void onContentChanged(String s) {
                updateSendButton();
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_dismiss, R.id.il_email, R.id.il_phone, R.id.btn_send})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_dismiss:
                dismiss();
                break;
            case R.id.il_email:
                // A row can be checked only while its input is valid, but it can always be
                // unchecked. A tap on an invalid, unchecked row is ignored.
                if (ilEmail.isInputValid() || emailChecked) {
                    if (emailChecked) {
                        emailChecked = false;
                        ilEmail.setRightIcon(ResourceUtils.getDrawable2(R.drawable.checkbox_fill_c));
                    } else {
                        emailChecked = true;
                        ilEmail.setRightIcon(ResourceUtils.getDrawable2(R.drawable.checkbox_fill_c_s));
                    }
                    updateSendButton();
                } else {
                    // The early return skips the exit call at the bottom, so it is made here to
                    // keep the enter/exit pair balanced.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                break;
            case R.id.il_phone:
                if (ilPhone.isInputValid() || phoneChecked) {
                    if (phoneChecked) {
                        phoneChecked = false;
                        ilPhone.setRightIcon(ResourceUtils.getDrawable2(R.drawable.checkbox_fill_c));
                    } else {
                        phoneChecked = true;
                        ilPhone.setRightIcon(ResourceUtils.getDrawable2(R.drawable.checkbox_fill_c_s));
                    }
                    updateSendButton();
                } else {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                break;
            case R.id.btn_send:
                // The tracked value joins the email and phone text with one space and is recorded
                // before any validation.
                AnalyticsUtils.trackEventWithValue("DZFP24", ilEmail.getInputText().toString() +" "+ ilPhone.getInputText().toString());
                //发送邮件类型 (0：都发送，1：发送邮件，2：发送短信)
                if (emailChecked && phoneChecked) {
                    applyModel.setSendMsgType(0);
                } else if (emailChecked) {
                    applyModel.setSendMsgType(1);
                } else if (phoneChecked) {
                    applyModel.setSendMsgType(2);
                }

                // The send type is set before validation, so a send that stops below still leaves
                // the new type on the model. With neither box checked, the type is left unchanged.
                if (emailChecked) {
                    // Email is validated with visible errors, phone only through isInputValid;
                    // either failure breaks out and leaves the dialog open.
                    if (!ViewTags.validateAllShowingErrors(ilEmail)) {
                        break;
                    }
                }
                if (phoneChecked) {
                    if (!ilPhone.isInputValid()) {
                        break;
                    }
                }

                // Both values are written even when their channel is unchecked.
                applyModel.setEMAIL(ilEmail.getInputText().toString());
                applyModel.setMOBILE_NO(ilPhone.getInputText().toString());

                // onAction takes no arguments; the results are the fields just set on applyModel.
                if (callback != null) {
                    callback.onAction();
                }
                dismiss();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns the fragment so the caller can attach the callback with setCallback. The callback is
     * a plain field, not part of the bundle.
     */
    public static InvoiceSendFragment showSendFragment(AppCompatActivity activity, ApplyInvoiceModel applyModel) {
        InvoiceSendFragment fragment = new InvoiceSendFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", applyModel);
        fragment.setArguments(bundle);
        fragment.showDialog(activity, InvoiceSendFragment.class.getSimpleName());
        return fragment;
    }

    public void setCallback(PayActionListener callback) {
        this.callback = callback;
    }

    /**
     * If phone is checked, the button is enabled only while the phone is valid, whatever the email
     * flag. Email alone enables it, and neither disables it. Example: email checked plus phone
     * checked but invalid gives a disabled button.
     */
    private void updateSendButton() {
        if (emailChecked || phoneChecked) {
            if (phoneChecked) {
                btnSend.setEnabled(ilPhone.isInputValid());
            } else {
                btnSend.setEnabled(true);
            }
        } else {
            btnSend.setEnabled(false);
        }
    }
}
