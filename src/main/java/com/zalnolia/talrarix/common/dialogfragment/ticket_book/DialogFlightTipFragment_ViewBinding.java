/*
 * Binds the tip fragment's scroll area, texts and two buttons by id, and routes clicks on both
 * buttons to its onClick. The constructor runs on the UI thread against the inflated layout.
 * unbind clears every field and listener, and a second call throws.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFlightTipFragment_ViewBinding implements Unbinder {
    private DialogFlightTipFragment target;

    /**
     * Held only so unbind can remove the listeners from the cancel and confirm buttons.
     */
    private View view2131362093;
    private View view2131362111;

    @UiThread
    public DialogFlightTipFragment_ViewBinding(DialogFlightTipFragment target, View source) {
        this.target = target;

        View view;
        target.sv_content = Utils.findRequiredViewAsType(source, 2131364820, "field 'sv_content'", NestedScrollView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, 2131365820, "field 'tv_content'", TextView.class);
        target.tv_info_title = Utils.findRequiredViewAsType(source, 2131366418, "field 'tv_info_title'", TextView.class);
        // The cancel button is both a bound field and a click source, so one lookup feeds both.
        view = Utils.findRequiredView(source, 2131362093, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, 2131362093, "field 'btn_cancel'", Button.class);
        view2131362093 = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables it. Each
        // accepted tap goes through the instrumentation hooks to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131362111, "field 'btn_confirm' and method 'onClick'");
        target.btn_confirm = Utils.castView(view, 2131362111, "field 'btn_confirm'", Button.class);
        view2131362111 = view;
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
        DialogFlightTipFragment target = this.target;
        // A null target means unbind already ran, so this call fails instead of touching cleared
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sv_content = null;
        target.tv_content = null;
        target.tv_info_title = null;
        target.btn_cancel = null;
        target.btn_confirm = null;

        // Removing the listeners lets the detached buttons drop their captured reference to the
        // fragment.
        view2131362093.setOnClickListener(null);
        view2131362093 = null;
        view2131362111.setOnClickListener(null);
        view2131362111 = null;
    }
}
