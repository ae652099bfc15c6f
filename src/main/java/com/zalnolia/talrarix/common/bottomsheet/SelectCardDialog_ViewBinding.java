/*
 * Binds SelectCardDialog's list and submit button into its fields. It attaches a debounced click
 * listener to the button that calls the dialog's onViewClick between instrumentation enter and
 * exit calls. The button is also kept here so unbind can remove that listener. unbind nulls the
 * fields and throws if the binding was already cleared.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class SelectCardDialog_ViewBinding implements Unbinder {
    private SelectCardDialog target;

    /**
     * Kept only for unbind, since the dialog's own button field is nulled before the listener is
     * removed.
     */
    private View submitView;

    @UiThread
    public SelectCardDialog_ViewBinding(SelectCardDialog target, View source) {
        this.target = target;

        View view;
        target.recycler_view_dialog_sheet = Utils.findRequiredViewAsType(source, R.id.recycler_view_dialog_sheet, "field 'recycler_view_dialog_sheet'", RecyclerView.class);
        // The view is found once and then cast, so the same object serves as the field and as the
        // click source.
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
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
        SelectCardDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_dialog_sheet = null;
        target.bt_dialog_conn_travel_submit = null;

        // Detaching the listener drops the dialog that the anonymous listener captured.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
