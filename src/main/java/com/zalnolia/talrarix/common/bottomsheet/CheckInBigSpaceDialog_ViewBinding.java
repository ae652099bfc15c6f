/*
 * Butter Knife binding for the dialog. It looks up the checkbox and button in the source view,
 * stores them in the dialog's fields, and routes button clicks to onViewClick through a debouncing
 * listener, with network instrumentation enter and exit calls around the handler. unbind clears
 * these references, and calling it a second time throws.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.tendcloud.dot.DotOnclickListener;

public class CheckInBigSpaceDialog_ViewBinding<T extends CheckInBigSpaceDialog>
        implements Unbinder {
    protected T target;
    /**
     * The button is kept so unbind can replace its click listener.
     */
    private View doneView;

    public CheckInBigSpaceDialog_ViewBinding(final T target, View source) {
        super();
        this.target = target;
        target.cb_agree_instruction = Utils.findRequiredViewAsType(source, R.id.cb_agree_instruction, "field 'cb_agree_instruction'",
                CheckBox.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_doing, "field 'btn_doing' and method 'onViewClick'");
        target.btn_doing = Utils.castView(view, R.id.btn_doing, "field 'btn_doing'", Button.class);

        doneView = view;
        // Butter Knife's debouncing listener drops repeated clicks that arrive in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View paramAnonymousView) {
                // Enter runs before the handler and exit after it, so the instrumentation brackets
                // the dialog's click handling.
                NBSActionInstrumentation.onClickEventEnter(paramAnonymousView, this);
                target.onViewClick(paramAnonymousView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so this guard rejects a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.cb_agree_instruction = null;
        target.btn_doing = null;

        // Replaces the listener set in the constructor, so the button no longer calls into the
        // dialog.
        doneView.setOnClickListener(DotOnclickListener.getDotOnclickListener(null));
        doneView = null;

        this.target = null;
    }
}
