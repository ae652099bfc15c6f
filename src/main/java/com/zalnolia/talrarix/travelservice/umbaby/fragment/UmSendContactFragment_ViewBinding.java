/*
 * Binds UmSendContactFragment's continue button, help text and contact layout by id, and forwards
 * debounced continue clicks to the fragment's onClick inside NBS instrumentation calls. unbind
 * undoes all of it. A missing view id makes a required lookup throw during construction, naming
 * the field in the message. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.umbaby.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;

public class UmSendContactFragment_ViewBinding implements Unbinder {
    private UmSendContactFragment target;

    /**
     * Kept so unbind can remove the click listener from the same view.
     */
    private View continueView;

    @UiThread
    public UmSendContactFragment_ViewBinding(final UmSendContactFragment target, View source) {
        this.target = target;

        View view;
        // The untyped lookup is kept in view because the same view also receives the click
        // listener.
        view = Utils.findRequiredView(source, 2131362117, "field 'btn_continue' and method 'onClick'");
        target.btn_continue = Utils.castView(view, 2131362117, "field 'btn_continue'", Button.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_child_means = Utils.findRequiredViewAsType(source, 2131365723, "field 'tv_child_means'", TextView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, 2131362694, "field 'contactLayout'", ContactAddLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UmSendContactFragment target = this.target;
        // A null target means these bindings were already cleared by an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_continue = null;
        target.tv_child_means = null;
        target.contactLayout = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
