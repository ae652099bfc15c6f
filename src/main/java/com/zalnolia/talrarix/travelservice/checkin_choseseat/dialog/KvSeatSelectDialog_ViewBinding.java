/*
 * Attaches a debouncing click listener to each of four views in the seat dialog's layout and
 * detaches them again on unbind. Each listener forwards to the dialog's single onClick. No view is
 * stored on the dialog itself, so the views are kept only in this class. Each forwarded click is
 * wrapped in the instrumentation enter and exit calls.
 */
package com.zalnolia.talrarix.travelservice.checkin_choseseat.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.valbedor.mobilepayment.R;

public class KvSeatSelectDialog_ViewBinding implements Unbinder {
    private KvSeatSelectDialog target;

    /**
     * These four fields exist only so unbind can detach the listeners, because the target has no
     * bound view fields to clear.
     */
    private View viewCancel;
    private View viewConfirm;
    private View viewClose;
    private View viewMatchParent;

    @UiThread
    public KvSeatSelectDialog_ViewBinding(final KvSeatSelectDialog target, View source) {

        this.target = target;

        View view;
        // The lookup throws when the id is missing, naming onClick as the binding that needed the
        // view.
        view = Utils.findRequiredView(source, R.id.rlv_dialog_btn_reserved_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The dialog's onClick makes its own enter and exit calls too, so each click
                // produces two nested pairs.
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.rlv_dialog_btn_reserved_tips_confirm, "method 'onClick'");
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_kv_seat, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // viewMatchParent uses the same forwarding, and onClick decides by id what each view does.
        view = Utils.findRequiredView(source, R.id.view_match_parent, "method 'onClick'");
        viewMatchParent = view;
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each anonymous listener captures the dialog. Clearing all four means the views no longer
        // reach it after unbinding.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewMatchParent.setOnClickListener(null);
        viewMatchParent = null;
    }
}
