/*
 * Binds CompensateBankActivity's eleven view fields to views found by id in the given source, and
 * throws if any id is absent or the view has another type. Only the Next button gets a click
 * handler, which forwards to target.onClick between NBS click enter/exit calls. unbind nulls all
 * eleven fields and detaches that handler. unbind throws if it is called a second time.
 */
package com.zalnolia.talrarix.personcenter.service_compensate.activity;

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
import com.zalnolia.talrarix.common.widget.edittext.AirBankCardEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirCityEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirProvinceEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;

public class CompensateBankActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the binding was already cleared.
     */
    private CompensateBankActivity target;

    /**
     * Stored apart from the target's field so unbind can remove the listener regardless of that
     * field.
     */
    private View validNextView;

    @UiThread
    public CompensateBankActivity_ViewBinding(final CompensateBankActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is typed, so changing a view's class in the layout without changing its
        // field fails here with a message naming the field.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", AirSimpleEditText.class);
        target.et_credit_no = Utils.findRequiredViewAsType(source, R.id.et_credit_no, "field 'et_credit_no'", AirEnglishNumberEditText.class);
        target.et_bank_name = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'et_bank_name'", AirSimpleEditText.class);
        target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", AirProvinceEditText.class);
        target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", AirCityEditText.class);
        target.et_account_open = Utils.findRequiredViewAsType(source, R.id.et_account_open, "field 'et_account_open'", AirSimpleEditText.class);
        target.et_bank_no = Utils.findRequiredViewAsType(source, R.id.et_bank_no, "field 'et_bank_no'", AirBankCardEditText.class);
        // The button is found once as a plain View and then used both for the typed field through
        // castView and for the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_valid_next, "field 'btn_valid_next' and method 'onClick'");
        target.btn_valid_next = Utils.castView(view, R.id.btn_valid_next, "field 'btn_valid_next'", Button.class);
        validNextView = view;
        // Debouncing drops a second tap while the first is still pending, so submitBankInfo is not
        // run twice by a quick double tap.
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
        CompensateBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above rather than repeat
        // the cleanup.
        this.target = null;

        // Nulling the fields drops the activity's references to these views once the binding is
        // released.
        target.iv_toolbar_back = null;
        target.toolbar = null;
        target.tv_toolbar_title = null;
        target.et_username = null;
        target.et_credit_no = null;
        target.et_bank_name = null;
        target.et_province = null;
        target.et_city = null;
        target.et_account_open = null;
        target.et_bank_no = null;
        target.btn_valid_next = null;

        // Removing the listener drops the handler's reference to the activity held by the button.
        validNextView.setOnClickListener(null);
        validNextView = null;
    }
}
