/*
 * Binds the tip dialog's views. It assigns the text view and the close-dialog icon to the
 * fragment's fields and attaches click listeners to three views, each of which forwards to the
 * fragment's onClick. It keeps those views so unbind can remove the listeners. unbind nulls the
 * fragment fields and the listeners together, and it throws on a second call.
 */
package com.zalnolia.talrarix.common.dialogfragment.mileage_supply;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;

public class DialogMileageSupplyTipFragment_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind and used as the flag that the binding has already been cleared.
     */
    private DialogMileageSupplyTipFragment target;

    /**
     * Held only so unbind can detach the listeners attached in the constructor.
     */
    private View viewCloseDialog;
    private View viewIKnow;
    private View viewClose;

    @UiThread
    public DialogMileageSupplyTipFragment_ViewBinding(final DialogMileageSupplyTipFragment target, View source) {
        this.target = target;

        View view;
        // tv_tip gets a field but no listener, because the fragment only sets its text.
        target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        // This id is both a field and a click source. castView checks that the view found is an
        // ImageView before it is assigned.
        view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'iv_close_dialog' and method 'onClick'");
        target.iv_close_dialog = Utils.castView(view, R.id.iv_close_dialog, "field 'iv_close_dialog'", ImageView.class);
        viewCloseDialog = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClick'");
        viewIKnow = view;
        // All three listeners call the same onClick, which sorts them by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        // The field is copied to a local and cleared first, so a failure later in this method
        // still leaves the binding marked as cleared.
        DialogMileageSupplyTipFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so the fragment does not hold views after unbind.
        target.tv_tip = null;
        target.iv_close_dialog = null;

        viewCloseDialog.setOnClickListener(null);
        viewCloseDialog = null;
        viewIKnow.setOnClickListener(null);
        viewIKnow = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
