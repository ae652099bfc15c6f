/*
 * Butter Knife binding for the list dialog. The constructor assigns the list view to the fragment
 * and wires the close icon to the fragment's onClick through a debounced, instrumented listener.
 * unbind reverses both steps and may run only once.
 */
package com.zalnolia.talrarix.personcenter.coupon.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DrateVelFragment_ViewBinding implements Unbinder {
    private DrateVelFragment target;

    /**
     * Kept so unbind can detach the close icon's listener.
     */
    private View clickView;

    @UiThread
    public DrateVelFragment_ViewBinding(final DrateVelFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        clickView = Utils.findRequiredView(source, R.id.ivClose, "method 'onClick'");
        // The debouncing base ignores rapid repeat taps, so a burst of taps does not run onClick
        // several times.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Enter and exit instrumentation hooks bracket the call into the fragment.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DrateVelFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // The listener is removed so the close view stops referencing the fragment through the
        // anonymous class.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
