/*
 * Wires BottomSheetTextDialog's message view and confirm button, and routes button clicks into its
 * onViewClick. The button is also kept in submitView so that unbind can remove the click listener
 * after clearing both fields on the dialog.
 */
package com.zalnolia.talrarix.common.bottomsheet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class BottomSheetTextDialog_ViewBinding implements Unbinder {
    private BottomSheetTextDialog target;

    private View submitView;

    @UiThread
    public BottomSheetTextDialog_ViewBinding(final BottomSheetTextDialog target, View source) {
        this.target = target;

        View view;
        target.tv_bottom_sheet_dialog_text = Utils.findRequiredViewAsType(source, R.id.tv_bottom_sheet_dialog_text, "field 'tv_bottom_sheet_dialog_text'", TextView.class);
        // The button is looked up as a plain View first, so one reference can be cast into the
        // field and also hold the click listener; the error text names both the field and the
        // method.
        view = Utils.findRequiredView(source, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit' and method 'onViewClick'");
        target.bt_dialog_conn_travel_submit = Utils.castView(view, R.id.bt_dialog_conn_travel_submit, "field 'bt_dialog_conn_travel_submit'", Button.class);
        submitView = view;
        // The debouncing listener drops rapid repeat clicks, and the instrumentation enter and
        // exit calls bracket the dispatch to onViewClick.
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
        BottomSheetTextDialog target = this.target;
        // Calling unbind a second time throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_bottom_sheet_dialog_text = null;
        target.bt_dialog_conn_travel_submit = null;

        // Detaching the listener stops the button from calling into a dialog whose view fields are
        // now null.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
