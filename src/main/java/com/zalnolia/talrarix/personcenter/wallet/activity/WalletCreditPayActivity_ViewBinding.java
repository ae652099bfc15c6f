/*
 * Connects WalletCreditPayActivity to its layout. The constructor assigns each required view to
 * the activity's field by id and routes submit-button clicks to the activity's onClick. unbind
 * clears those fields and removes the listener, and it may run only once; a second call throws.
 */
package com.zalnolia.talrarix.personcenter.wallet.activity;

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
import com.zalnolia.talrarix.common.widget.checkbox.CheckBoxInstruction;
import com.zalnolia.talrarix.common.widget.edittext.AirPhoneOnlyEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirSimpleEditText;
import com.zalnolia.talrarix.common.widget.textview.AirBankTextView;

public class WalletCreditPayActivity_ViewBinding implements Unbinder {
    private WalletCreditPayActivity target;

    private View openCreditView;

    @UiThread
    public WalletCreditPayActivity_ViewBinding(final WalletCreditPayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or the view has another class, so a
        // layout mismatch fails while binding rather than later, when a field is first used.
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", AirSimpleEditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", AirPhoneOnlyEditText.class);
        target.et_id_no = Utils.findRequiredViewAsType(source, R.id.et_id_no, "field 'et_id_no'", AirSimpleEditText.class);
        target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", AirBankTextView.class);
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'", CheckBoxInstruction.class);
        // The submit button is assigned to btn_open_credit and also kept in openCreditView. unbind
        // uses that copy to detach the listener after the field is nulled.
        view = Utils.findRequiredView(source, R.id.btn_open_credit, "field 'btn_open_credit' and method 'onClick'");
        target.btn_open_credit = Utils.castView(view, R.id.btn_open_credit, "field 'btn_open_credit'", Button.class);
        openCreditView = view;
        // The debouncing listener ignores rapid repeat clicks and forwards the rest to
        // target.onClick inside an instrumentation enter/exit pair. The activity's onClick adds
        // its own pair, so each click is recorded through both.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletCreditPayActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a repeated call
        // fails here instead of touching cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_toolbar_back = null;
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.et_user_name = null;
        target.et_user_phone = null;
        target.et_id_no = null;
        target.tv_bank = null;
        target.cb_agree_instruction = null;
        target.btn_open_credit = null;

        // Detaching the listener drops the anonymous class's hold on the activity through the
        // captured final target parameter.
        openCreditView.setOnClickListener(null);
        openCreditView = null;
    }
}
