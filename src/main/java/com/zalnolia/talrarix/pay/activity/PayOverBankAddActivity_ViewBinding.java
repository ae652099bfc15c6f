/*
 * Binds the activity's view fields from a layout root and wires click handling for the card-number
 * field and the save button. The constructor looks up each view by id and fails if the view is
 * absent or has the wrong type. It keeps the two clickable views and gives each a debouncing
 * listener that forwards to target.onClick inside instrumentation calls. unbind reverses all of
 * this: it nulls every field on the activity, removes both listeners and drops the stored views,
 * and it may run only once.
 */
package com.zalnolia.talrarix.pay.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.edittext.AirAmericaStateEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirBankListEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirChineseEnglishEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEmailEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirMultilineEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNationEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class PayOverBankAddActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, and a null value marks the bindings as already
     * cleared.
     */
    private PayOverBankAddActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still remove the listeners after
     * those fields are nulled.
     */
    private View etBankNoView;
    private View btnSaveView;

    @UiThread
    public PayOverBankAddActivity_ViewBinding(PayOverBankAddActivity target, View source) {
        this.target = target;

        // If the id is missing from the layout or has a different type, findRequiredViewAsType
        // throws IllegalStateException naming the field, so a layout change fails here during
        // binding.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Looked up as a plain View first because it backs both a field and a click handler.
        // castView then checks the type.
        View et_bank_noView = Utils.findRequiredView(source, R.id.et_bank_no, "field 'et_bank_no' and method 'onClick'");
        target.et_bank_no = Utils.castView(et_bank_noView, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
        etBankNoView = et_bank_noView;
        // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
        // quick double tap reaches onClick only once.
        et_bank_noView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This enter/exit pair wraps target.onClick, which makes its own enter/exit pair
                // inside.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", AirBankListEditText.class);
        target.et_surname = Utils.findRequiredViewAsType(source, R.id.et_surname, "field 'et_surname'", AirChineseEnglishEditText.class);
        target.et_givename = Utils.findRequiredViewAsType(source, R.id.et_givename, "field 'et_givename'", AirChineseEnglishEditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneEditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", AirEmailEditText.class);
        target.et_mail_nation = Utils.findRequiredViewAsType(source, R.id.et_mail_nation, "field 'et_mail_nation'", AirNationEditText.class);
        target.et_mail_state = Utils.findRequiredViewAsType(source, R.id.et_mail_state, "field 'et_mail_state'", AirAmericaStateEditText.class);
        target.et_mail_city = Utils.findRequiredViewAsType(source, R.id.et_mail_city, "field 'et_mail_city'", AirSimpleEditText.class);
        target.et_mail_address = Utils.findRequiredViewAsType(source, R.id.et_mail_address, "field 'et_mail_address'", AirMultilineEditText.class);
        target.et_mail_postal = Utils.findRequiredViewAsType(source, R.id.et_mail_postal, "field 'et_mail_postal'", AirEnglishNumberEditText.class);
        View btn_bank_saveView = Utils.findRequiredView(source, R.id.btn_bank_save, "field 'btn_bank_save' and method 'onClick'");
        target.btn_bank_save = Utils.castView(btn_bank_saveView, R.id.btn_bank_save, "field 'btn_bank_save'", Button.class);
        btnSaveView = btn_bank_saveView;
        btn_bank_saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayOverBankAddActivity target = this.target;
        // A second unbind throws instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_bank_no = null;
        target.et_bank_name = null;
        target.et_surname = null;
        target.et_givename = null;
        target.et_user_phone = null;
        target.et_email = null;
        target.et_mail_nation = null;
        target.et_mail_state = null;
        target.et_mail_city = null;
        target.et_mail_address = null;
        target.et_mail_postal = null;
        target.btn_bank_save = null;

        // The listeners are removed so that the views stop calling into the activity after
        // unbinding.
        etBankNoView.setOnClickListener(null);
        etBankNoView = null;
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
