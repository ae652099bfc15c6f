/*
 * Binds the overseas bank edit screen's views to fields of a PayOverBankEditActivity and routes
 * clicks on two of those views back to the activity's onClick. The constructor looks up each view
 * in the source view by id and stores it on the target. The bank number field and the save button
 * also get a debouncing click listener, and each is kept in one of the two view fields so the
 * listener can be removed later. unbind undoes all of this once, nulling every field it set, and a
 * second call throws.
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

public class PayOverBankEditActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private PayOverBankEditActivity target;
    /**
     * Holds the bank number view only so unbind can detach its click listener.
     */
    private View view2131362807;
    /**
     * Holds the save button only so unbind can detach its click listener.
     */
    private View view2131362082;

    @UiThread
    public PayOverBankEditActivity_ViewBinding(final PayOverBankEditActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is not found under source or the view is not of
        // the given class. The quoted description names the field in that error.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // A view that both fills a field and takes a click is found as a plain View first, then
        // cast for the field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.et_bank_no, "field 'et_bank_no' and method 'onClick'");
        target.et_bank_no = Utils.castView(view, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
        view2131362807 = view;
        // The debouncing base class drops further clicks until the main thread has re-enabled it,
        // so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The instrumentation enter and exit calls bracket the activity's handler. Both
                // views call the same onClick, which must tell them apart by v.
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
        view = Utils.findRequiredView(source, R.id.btn_bank_save, "field 'btn_bank_save' and method 'onClick'");
        target.btn_bank_save = Utils.castView(view, R.id.btn_bank_save, "field 'btn_bank_save'", Button.class);
        view2131362082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        PayOverBankEditActivity target = this.target;
        // The target is read into a local so its fields can still be nulled after this.target is
        // cleared. A second unbind finds null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the activity's references into the view tree.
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

        // Listeners are removed through the stored views and not through the target, because the
        // target's fields were already nulled above.
        view2131362807.setOnClickListener(null);
        view2131362807 = null;
        view2131362082.setOnClickListener(null);
        view2131362082 = null;
    }
}
