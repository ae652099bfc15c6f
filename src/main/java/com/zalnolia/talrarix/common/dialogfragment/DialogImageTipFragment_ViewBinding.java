/*
 * Binds the tip dialog's title, message and confirm views into DialogImageTipFragment and routes
 * confirm taps to its onClick; unbind() clears the three fields and the listener. tv_confirm is
 * looked up once and used for both its field and its click listener, and view2131365809 keeps it
 * so that unbind() can detach the listener. Calling unbind() twice throws IllegalStateException.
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

public class DialogImageTipFragment_ViewBinding implements Unbinder {
    private DialogImageTipFragment target;

    private View view2131365809;

    @UiThread
    public DialogImageTipFragment_ViewBinding(final DialogImageTipFragment target, View source) {
        this.target = target;

        View view;
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view2131365809 = view;
        // The debouncing listener filters rapid repeat taps before they reach onClick.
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
        DialogImageTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info_title = null;
        target.tv_msginfo = null;
        target.tv_confirm = null;

        // Removing the listener releases the anonymous class's reference to the fragment.
        view2131365809.setOnClickListener(null);
        view2131365809 = null;
    }
}
