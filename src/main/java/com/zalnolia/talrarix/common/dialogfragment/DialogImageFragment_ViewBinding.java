/*
 * Binds iv_image_show into DialogImageFragment and routes taps on tv_confirm to its onClick, which
 * dismisses the dialog; unbind() reverses both. tv_confirm gets no field, only a listener, and
 * view2131365809 holds it just so unbind() can detach that listener. unbind() may run once; a
 * second call throws IllegalStateException because target is already null.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogImageFragment_ViewBinding implements Unbinder {
    private DialogImageFragment target;

    private View view2131365809;

    @UiThread
    public DialogImageFragment_ViewBinding(final DialogImageFragment target, View source) {
        this.target = target;

        View view;
        // Throws if iv_image_show is missing from source or is not an ImageView.
        target.iv_image_show = Utils.findRequiredViewAsType(source, R.id.iv_image_show, "field 'iv_image_show'", ImageView.class);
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
        DialogImageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_image_show = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        view2131365809.setOnClickListener(null);
        view2131365809 = null;
    }
}
