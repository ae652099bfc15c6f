/*
 * Connects DialogFilterFragment to its layout: it fills the grid, both check boxes and the check
 * box row container. It also makes close_view, tv_title_cancel, tv_coupon_dialog_confirm and
 * tv_coupon_dialog_reset call the fragment's onClick. The four clickable views are kept privately
 * so unbind can later remove their listeners. Binding must happen before the fragment's
 * loadFilters uses these fields, and after unbind they are null.
 */
package com.zalnolia.talrarix.common.dialogfragment.ticket_book;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogFilterFragment_ViewBinding implements Unbinder {
    /**
     * Set until unbind; null means the bindings have been cleared.
     */
    private DialogFilterFragment target;

    /**
     * Each is set once in the constructor and used only by unbind.
     */
    private View view2131363314;
    private View view2131368120;
    private View view2131365836;
    private View view2131365835;

    @UiThread
    public DialogFilterFragment_ViewBinding(final DialogFilterFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with its quoted description if the view is missing or has another
        // type, so a layout change fails at bind time.
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
        target.cb_flight_one = Utils.findRequiredViewAsType(source, R.id.cb_flight_one, "field 'cb_flight_one'", CheckBox.class);
        target.cb_only_talrarix = Utils.findRequiredViewAsType(source, R.id.cb_only_talrarix, "field 'cb_only_talrarix'", CheckBox.class);
        target.ll_flight_info = Utils.findRequiredViewAsType(source, R.id.ll_flight_info, "field 'll_flight_info'", LinearLayout.class);
        // The clickable views have no fields on target; the stored reference is what lets unbind
        // reach them.
        view = Utils.findRequiredView(source, R.id.close_view, "method 'onClick'");
        view2131363314 = view;
        // All four listeners call the same onClick, which tells confirm, reset, close and cancel
        // apart by view id; the enter and exit calls wrap each dispatch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_cancel, "method 'onClick'");
        view2131368120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_confirm, "method 'onClick'");
        view2131365836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon_dialog_reset, "method 'onClick'");
        view2131365835 = view;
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
        DialogFilterFragment target = this.target;
        // A second unbind throws here, since the first one set target to null before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_view = null;
        target.cb_flight_one = null;
        target.cb_only_talrarix = null;
        target.ll_flight_info = null;

        // The listeners hold target, so they are removed before the references are dropped.
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
        view2131365836.setOnClickListener(null);
        view2131365836 = null;
        view2131365835.setOnClickListener(null);
        view2131365835 = null;
    }
}
