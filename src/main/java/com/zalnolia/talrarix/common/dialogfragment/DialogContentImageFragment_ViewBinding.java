/*
 * Binds DialogContentImageFragment's text view and attaches a debounced click listener to the
 * confirm button that forwards to onClick inside the instrumentation hooks. unbind, allowed once,
 * clears the field and removes that listener.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogContentImageFragment_ViewBinding implements Unbinder {
    private DialogContentImageFragment target;

    /**
     * The confirm button has no field in the fragment, so this is the only reference used to
     * detach its listener.
     */
    private View view2131365809;

    @UiThread
    public DialogContentImageFragment_ViewBinding(final DialogContentImageFragment target, View source) {
        this.target = target;

        View view;
        target.tv_image_content = Utils.findRequiredViewAsType(source, R.id.tv_image_content, "field 'tv_image_content'", TextView.class);
        // The description mentions only the method, since the button is bound for clicks alone.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131365809 = view;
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
        DialogContentImageFragment target = this.target;
        // Guards against a second unbind, which would otherwise act on a released view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_image_content = null;

        // Removing the listener drops its hold on the fragment.
        view2131365809.setOnClickListener(null);
        view2131365809 = null;
    }
}
