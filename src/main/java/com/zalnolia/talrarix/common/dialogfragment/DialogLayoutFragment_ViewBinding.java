/*
 * Wires only the tv_confirm click of DialogLayoutFragment to its onClick and removes it again in
 * unbind(); no fields are set on the fragment. view2131365809 holds the view only so that unbind()
 * can detach the listener. A second unbind() throws because target is already null.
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

public class DialogLayoutFragment_ViewBinding implements Unbinder {
    private DialogLayoutFragment target;

    private View view2131365809;

    @UiThread
    public DialogLayoutFragment_ViewBinding(final DialogLayoutFragment target, View source) {
        this.target = target;

        View view;
        // The lookup is required, so a layout passed to DialogLayoutFragment.show() without
        // tv_confirm makes it throw.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view2131365809 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogLayoutFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view2131365809.setOnClickListener(null);
        view2131365809 = null;
    }
}
