/*
 * Binds MemberEmailActivity's current-email row, new-email input and save button, and routes save
 * clicks to its onClick through a debouncing listener wrapped in performance-agent enter and exit
 * calls. unbind clears the fields and removes the click listener.
 */
package com.zalnolia.talrarix.personcenter.member.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.EmailLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

/**
 * Activity ： MemberEmailActivity
 * Path    ： com.zalnolia.talrarix.personcenter.member.activity
 */
public class MemberEmailActivity_ViewBinding implements Unbinder {

    private MemberEmailActivity target;

    /**
     * Kept so that unbind can remove the listener from the same view after the activity's field is
     * nulled.
     */
    private View btnSaveView;

    @UiThread
    public MemberEmailActivity_ViewBinding(MemberEmailActivity target, View source) {
        this.target = target;

        target.tlCurrentEmailAddress = Utils.findRequiredViewAsType(source, R.id.tl_current_email_address, "field 'tlCurrentEmailAddress'", TitleContentLayout.class);
        target.ilNewEmailAddress = Utils.findRequiredViewAsType(source, R.id.il_new_email_address, "field 'ilNewEmailAddress'", EmailLayout.class);
        // findRequiredView throws if the button is absent, and castView throws if it is not a
        // Button.
        View view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous click is
        // released, so a fast double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MemberEmailActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlCurrentEmailAddress = null;
        target.ilNewEmailAddress = null;
        target.btnSave = null;

        btnSaveView.setOnClickListener(null);
        btnSaveView = null;

    }

}
