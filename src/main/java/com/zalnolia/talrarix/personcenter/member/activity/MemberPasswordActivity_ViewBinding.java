/*
 * Binds MemberPasswordActivity's two password fields and its save button from the inflated layout.
 * Save clicks reach updatePassword through a debouncing listener wrapped in instrumentation hooks.
 * unbind clears those fields, detaches the click listener and throws if the binding was already
 * cleared.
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
import com.zalnolia.talrarix.common.widget.layout.PassWordLayout;

public class MemberPasswordActivity_ViewBinding implements Unbinder {
    private MemberPasswordActivity target;

    private View btnSaveView;

    @UiThread
    public MemberPasswordActivity_ViewBinding(final MemberPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.ilOldPassword = Utils.findRequiredViewAsType(source, R.id.il_old_password, "field 'ilOldPassword'", PassWordLayout.class);
        target.ilNewPassword = Utils.findRequiredViewAsType(source, R.id.il_new_password, "field 'ilNewPassword'", PassWordLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'updatePassword'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
        btnSaveView = view;
        // Debouncing drops a quick second tap, which would otherwise start the identity check
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.updatePassword();
            NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ilOldPassword = null;
        target.ilNewPassword = null;
        target.btnSave = null;

        // The listener is removed through the stored button view, because target.btnSave was
        // nulled just above.
        btnSaveView.setOnClickListener(null);
        btnSaveView = null;
    }
}
