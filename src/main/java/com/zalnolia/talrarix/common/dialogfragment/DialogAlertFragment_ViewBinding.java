/*
 * Wires DialogAlertFragment's three view fields to views found under the given root. Clicks on the
 * confirm view are routed to the fragment's onClick through a debouncing listener wrapped in
 * instrumentation enter and exit calls. unbind reverses this by clearing the fields and the click
 * listener, and it may run only once.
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
import com.zalnolia.talrarix.common.widget.textview.DialogTextView;

public class DialogAlertFragment_ViewBinding implements Unbinder {
    private DialogAlertFragment target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View confirmView;

    @UiThread
    public DialogAlertFragment_ViewBinding(final DialogAlertFragment target, View source) {
        this.target = target;

        View view;
        target.tv_info_title = Utils.findRequiredViewAsType(source, R.id.tv_info_title, "field 'tv_info_title'", TextView.class);
        target.tv_msginfo = Utils.findRequiredViewAsType(source, R.id.tv_msginfo, "field 'tv_msginfo'", DialogTextView.class);
        // The confirm view is looked up once and used both as the tv_confirm field and as the
        // click source. findRequiredView throws if the id is missing from the root.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogAlertFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_info_title = null;
        target.tv_msginfo = null;
        target.tv_confirm = null;

        // The listener is detached before the reference is dropped, so the view no longer calls
        // into the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
