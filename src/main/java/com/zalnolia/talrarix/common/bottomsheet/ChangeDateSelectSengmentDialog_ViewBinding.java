/*
 * Binds the segment dialog's list and confirm button under a root view and sends confirm clicks to
 * the dialog's onViewClick through a debouncing listener. unbind clears both fields and detaches
 * the button's listener, and throws if the bindings were already cleared.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class ChangeDateSelectSengmentDialog_ViewBinding implements Unbinder {
    private ChangeDateSelectSengmentDialog target;

    /**
     * Held only so that unbind can detach the button's click listener.
     */
    private View selectPersonView;

    @UiThread
    public ChangeDateSelectSengmentDialog_ViewBinding(ChangeDateSelectSengmentDialog target, View source) {
        this.target = target;

        View view;
        target.recycler_menu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'recycler_menu'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_refund_select_person, "field 'btn_refund_select_person' and method 'onViewClick'");
        // The same lookup supplies both the listener target and the cast button stored in the
        // field.
        target.btn_refund_select_person = Utils.castView(view, R.id.btn_refund_select_person, "field 'btn_refund_select_person'", Button.class);
        selectPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Instrumentation enter and exit wrap the dialog's handler; the exit call is
                // skipped if it throws.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling the target before clearing fields makes a second unbind throw instead of
        // touching already-cleared state.
        ChangeDateSelectSengmentDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_menu = null;
        target.btn_refund_select_person = null;

        // Removing the listener drops the button's reference to the dialog through the anonymous
        // handler.
        selectPersonView.setOnClickListener(null);
        selectPersonView = null;
    }
}
