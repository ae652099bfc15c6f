/*
 * Edits a contact's name, area code and phone in a dialog and returns the result through a
 * ResponseCallback. showWithModel puts an optional existing model in the arguments and keeps the
 * callback in a field. bindContent pre-fills the two input layouts from that model, or from a
 * fresh CommonContactsModel when none was given. Each text change in either input recomputes
 * whether the submit button is enabled. Submit writes the inputs into the same model object before
 * calling back and dismissing.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.base.dialogfragment.BaseDialogFragment;
import com.zalnolia.talrarix.common.widget.layout.ContactLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;
import com.zalnolia.talrarix.common.widget.layout.ViewTags;
import com.zalnolia.talrarix.model.CommonContactsModel;

import listener.AirEditTextListener;
import app.net.ResponseCallback;

/**
 * 添加常用联系人 - 弹框
 */

public class DialogContactAdd extends BaseDialogFragment {
    @BindView(R.id.viewMatchParent)
    View viewMatchParent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivCloseDialog)
    ImageView ivCloseDialog;
    @BindView(R.id.contactLayout)
    ContactLayout contactLayout;
    @BindView(R.id.phoneLayout)
    PhoneLayout phoneLayout;
    @BindView(R.id.layoutContent)
    RelativeLayout layoutContent;
    @BindView(R.id.viewCenter)
    View viewCenter;
    @BindView(R.id.btnGoBack)
    Button btnGoBack;
    @BindView(R.id.btnGoBook)
    Button btnGoBook;
    @BindView(R.id.rlBottomView)
    RelativeLayout rlBottomView;
    private CommonContactsModel contact;
    /**
     * May be null; then submit still validates and shows errors but neither saves nor closes.
     */
    private ResponseCallback<CommonContactsModel> callback;

    /**
     * Passing a null model makes bindContent start from an empty CommonContactsModel.
     */
    public static void showDialog(AppCompatActivity activity, ResponseCallback<CommonContactsModel> callback) {
        showWithModel(activity, null, callback);
    }

    public static void showWithModel(AppCompatActivity activity, CommonContactsModel model,
                                     ResponseCallback<CommonContactsModel> callback) {
        DialogContactAdd fragment = new DialogContactAdd();
        Bundle bundle = new Bundle();
        bundle.putParcelable("contactsModel", model);
        fragment.setArguments(bundle);
        fragment.setCallback(callback);
        fragment.showIn(activity, DialogContactAdd.class.getSimpleName());
    }

    /**
     * Close and back both dismiss without calling the callback.
     */
    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onGoBackClicked(View v) {
        dismiss();
    }

    @Override
    protected void bindContent() {
        windowAnimation = 2131886335;
        if (getArguments() != null) {
            contact = getArguments().getParcelable("contactsModel");
        }
        // Covers both missing arguments and a null stored model, so contact is non-null from here
        // on.
        if (contact == null) {
            contact = new CommonContactsModel();
        }
        ivCloseDialog.setOnClickListener(this::onCloseClicked);
        btnGoBack.setOnClickListener(this::onGoBackClicked);
        contactLayout.setInputText(contact.getContactName());
        phoneLayout.setAreaCode(contact.getAreaCode());
        phoneLayout.setInputText(contact.getContactPhone());
        // One listener serves both inputs. It is attached after the pre-fill, so it never saw
        // those texts; calling it once with "" sets the initial button state from them.
        AirEditTextListener textListener = this::updateSubmitState;
        contactLayout.setAirEditTextListener(textListener);
        phoneLayout.setAirEditTextListener(textListener);
        textListener.onContentChanged("");
        btnGoBook.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected int getLayoutId() {
        return 2131559082;
    }

    /**
     * Ignores its argument and enables submit only when both layouts report valid input.
     */
    private void updateSubmitState(String s) {
        btnGoBook.setEnabled(contactLayout.isInputValid() && phoneLayout.isInputValid());
    }

    private void onSubmitClicked(View v) {
        // validateAllShowingErrors runs first, so errors are shown even when callback is null. The
        // save and dismiss happen only if every input passes and a callback exists.
        if (ViewTags.validateAllShowingErrors(contactLayout, phoneLayout) && callback != null) {
            // The name input goes into the model's last-name field, and area code and phone come
            // from the phone layout.
            contact.setContactLastName(contactLayout.getInputTextString());
            contact.setAreaCode(phoneLayout.getAreaCode());
            contact.setContactPhone(phoneLayout.getPhoneNumber());
            callback.onResult(contact);
            // The dialog closes only after a successful callback; failed validation keeps it open
            // for correction.
            dismiss();
        }
    }

    public void setCallback(ResponseCallback<CommonContactsModel> callback) {
        this.callback = callback;
    }
}
