/*
 * Connects UmRegisterFragment's fields to views in the inflated layout and routes clicks on the
 * continue button to the fragment's onClick. unbind reverses all of this. The required lookups
 * throw when a view id is missing, and the description strings name the field in that error.
 * unbind clears target first, so a second call throws IllegalStateException.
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
import com.zalnolia.talrarix.common.widget.edittext.AirEnglishNumberEditText;
import com.zalnolia.talrarix.common.widget.edittext.AirNumberEditText;

public class UmRegisterFragment_ViewBinding implements Unbinder {
    private UmRegisterFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was set on.
     */
    private View continueView;

    @UiThread
    public UmRegisterFragment_ViewBinding(final UmRegisterFragment target, View source) {
        this.target = target;

        View view;
        target.et_credit_no = Utils.findRequiredViewAsType(source, 2131362836, "field 'et_credit_no'", AirEnglishNumberEditText.class);
        target.et_ticket_no = Utils.findRequiredViewAsType(source, 2131362927, "field 'et_ticket_no'", AirNumberEditText.class);
        view = Utils.findRequiredView(source, 2131362117, "field 'btn_continue' and method 'onClick'");
        target.btn_continue = Utils.castView(view, 2131362117, "field 'btn_continue'", Button.class);
        continueView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not submit the
        // query twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.tv_child_means = Utils.findRequiredViewAsType(source, 2131365723, "field 'tv_child_means'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        UmRegisterFragment target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_credit_no = null;
        target.et_ticket_no = null;
        target.btn_continue = null;
        target.tv_child_means = null;

        // Removing the listener drops the anonymous class's hold on the fragment, which it
        // captured as target.
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
