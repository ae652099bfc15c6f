/*
 * Binds SelectMenuDialog's list into its field and attaches a debounced click listener to the
 * dismiss view. Clicks go to onViewClick between instrumentation enter and exit calls. That view
 * has no field in the dialog, so its only reference lives here for unbind. unbind removes the
 * listener, nulls the list field and throws when the binding was already cleared.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SelectMenuDialog_ViewBinding implements Unbinder {
    private SelectMenuDialog target;

    /**
     * The only reference to the dismiss view, kept so unbind can detach its listener.
     */
    private View dismissView;

    @UiThread
    public SelectMenuDialog_ViewBinding(SelectMenuDialog target, View source) {
        this.target = target;

        View view;
        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        // Looked up by its raw id, with a description naming only the method, since no field
        // receives this view.
        view = Utils.findRequiredView(source, 2131362053, "method 'onViewClick'");
        dismissView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;

        // Removing the listener releases the dialog that the anonymous listener captured.
        dismissView.setOnClickListener(null);
        dismissView = null;
    }
}
