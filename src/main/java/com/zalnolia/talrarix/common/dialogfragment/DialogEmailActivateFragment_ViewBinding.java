/*
 * Attaches a debounced click listener to each of DialogEmailActivateFragment's three clickable
 * views. Each listener forwards to the fragment's onClick inside the instrumentation hooks. No
 * fragment fields are bound, so unbind, allowed once, only removes the listeners.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogEmailActivateFragment_ViewBinding implements Unbinder {
    private DialogEmailActivateFragment target;

    /**
     * The field names carry the ids they hold; view2131368120 stores viewMatchParent.
     */
    private View view2131366034;
    private View view2131365520;
    private View view2131368120;

    @UiThread
    public DialogEmailActivateFragment_ViewBinding(final DialogEmailActivateFragment target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing from the inflated layout.
        view = Utils.findRequiredView(source, 2131366034, "method 'onClick'");
        view2131366034 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, 2131365520, "method 'onClick'");
        view2131365520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewMatchParent, "method 'onClick'");
        view2131368120 = view;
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
        DialogEmailActivateFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // There are no bound fields to clear, so only the listeners are detached and released.
        view2131366034.setOnClickListener(null);
        view2131366034 = null;
        view2131365520.setOnClickListener(null);
        view2131365520 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
    }
}
