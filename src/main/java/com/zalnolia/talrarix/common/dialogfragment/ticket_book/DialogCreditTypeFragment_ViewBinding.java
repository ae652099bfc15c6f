/*
 * Connects DialogCreditTypeFragment's list, title and close handler to views in its layout, and
 * undoes that on unbind. The constructor looks up both fields by id and routes debounced clicks on
 * the close icon to target.onClick. unbind clears the same references, and it may run once.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogCreditTypeFragment_ViewBinding implements Unbinder {
    private DialogCreditTypeFragment target;

    private View closeView;

    @UiThread
    public DialogCreditTypeFragment_ViewBinding(final DialogCreditTypeFragment target, View source) {
        // Kept so unbind can clear the fields; null afterwards marks the binding as released.
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is
        // missing or the view has another type.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        // Debounced listener. Both this wrapper and target.onClick make the enter and exit
        // instrumentation calls.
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
        DialogCreditTypeFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.tv_title = null;

        // Detaching the listener stops the close view from referring back to the fragment.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
