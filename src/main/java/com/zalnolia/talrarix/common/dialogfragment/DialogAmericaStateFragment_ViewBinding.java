/*
 * Binds the fragment's recycle_view to the list view found under the given root. Clicks on the
 * close view are sent to the fragment's onClick through a debouncing listener wrapped in
 * instrumentation enter and exit calls. unbind clears the field and that listener, and throws if
 * called a second time.
 */
package com.zalnolia.talrarix.common.dialogfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogAmericaStateFragment_ViewBinding implements Unbinder {
    private DialogAmericaStateFragment target;

    /**
     * Held only so unbind can detach the click listener.
     */
    private View closeView;

    @UiThread
    public DialogAmericaStateFragment_ViewBinding(final DialogAmericaStateFragment target, View source) {
        this.target = target;

        View view;
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        // The close view has no field on the fragment; it is looked up only to receive clicks.
        // findRequiredView throws if the layout lacks it.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        closeView = view;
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
        DialogAmericaStateFragment target = this.target;
        // target is nulled by the first call, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;

        closeView.setOnClickListener(null);
        closeView = null;
    }
}
