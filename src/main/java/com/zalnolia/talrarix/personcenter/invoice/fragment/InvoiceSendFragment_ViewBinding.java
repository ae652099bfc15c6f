/*
 * Binds the invoice-sending fragment's email row, phone row and send button to its fields, and
 * routes clicks on those three views and on two bank-introduction links to the fragment's single
 * onClick(View). The constructor looks up each view in the given root, keeps a private reference
 * to every view it gives a listener, and unbind later uses those references to undo the work. Each
 * click listener wraps the call in enter/exit instrumentation calls. unbind may run only once; a
 * second call throws.
 */
package com.zalnolia.talrarix.personcenter.invoice.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.PhoneLayout;

public class InvoiceSendFragment_ViewBinding implements Unbinder {
    /**
     * Fragment the views are bound to; it becomes null in unbind, which is how a repeated unbind
     * is detected.
     */
    private InvoiceSendFragment target;

    @UiThread
    public InvoiceSendFragment_ViewBinding(final InvoiceSendFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method so that error says which binding failed.
        view = Utils.findRequiredView(source, R.id.il_email, "field 'ilEmail' and method 'onClick'");
        target.ilEmail = Utils.castView(view, R.id.il_email, "field 'ilEmail'", EmailLayout.class);
        // Kept in a private field so unbind can still remove the listener after the fragment's own
        // field has been set to null.
        viewIlEmail = view;
        // ButterKnife's debouncing listener drops a further click that arrives before the previous
        // one has been reset, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The enter and exit calls bracket target.onClick so the instrumentation records
                // the click as one action; all five listeners follow this pattern.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.il_phone, "field 'ilPhone' and method 'onClick'");
        target.ilPhone = Utils.castView(view, R.id.il_phone, "field 'ilPhone'", PhoneLayout.class);
        viewIlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", AirButton.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This link gets only a click listener and no fragment field, so this private reference is
        // the only handle unbind has on it.
        view = Utils.findRequiredView(source, R.id.tv_open_bank_introduction, "method 'onClick'");
        viewOpenBankIntroduction = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_bank_introduction, "method 'onClick'");
        viewCollectBankIntroduction = view;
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
        InvoiceSendFragment target = this.target;
        // A second unbind hits this check, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the guard above holds even on a later repeated call.
        this.target = null;

        target.ilEmail = null;
        target.ilPhone = null;
        target.btnSend = null;

        // Removing each listener stops the views from keeping the fragment reachable through the
        // anonymous listeners, which capture target.
        viewIlEmail.setOnClickListener(null);
        viewIlEmail = null;
        viewIlPhone.setOnClickListener(null);
        viewIlPhone = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewOpenBankIntroduction.setOnClickListener(null);
        viewOpenBankIntroduction = null;
        viewCollectBankIntroduction.setOnClickListener(null);
        viewCollectBankIntroduction = null;
    }

    /**
     * Filled in the constructor in the same order the listeners are attached, and set to null in
     * unbind after their listeners are removed.
     */
    private View viewIlEmail;
    private View viewIlPhone;
    private View viewBtnSend;
    private View viewOpenBankIntroduction;
    private View viewCollectBankIntroduction;
}
