/*
 * Binds the invoice list activity's layout views into its fields and sends next-step clicks to its
 * onClick. unbind undoes both. The constructor runs on the UI thread against an inflated view
 * tree. unbind clears target, so a second call throws.
 */
package com.zalnolia.talrarix.travelservice.elvonix_transfer.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;

public class ElvonixTransferInvoiceListActivity_ViewBinding implements Unbinder {

    private ElvonixTransferInvoiceListActivity target;

    private View nextStepView;

    @UiThread
    public ElvonixTransferInvoiceListActivity_ViewBinding(final ElvonixTransferInvoiceListActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws if source lacks the id, so a layout missing one of these
        // views fails at bind time, not on first use.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.titleContent = Utils.findRequiredViewAsType(source, R.id.titleContent, "field 'titleContent'", TextView.class);
        target.titleParent = Utils.findRequiredView(source, R.id.titleParent, "field 'titleParent'");
        target.selectOrder = Utils.findRequiredViewAsType(source, R.id.selectOrder, "field 'selectOrder'", TextView.class);
        target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tvSelectAll, "field 'tvSelectAll'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btnNextStep, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = Utils.castView(view, R.id.btnNextStep, "field 'btnNextStep'", AirButton.class);
        // The next-step view is kept in a field so unbind can remove its click listener.
        nextStepView = view;
        // The debouncing listener ignores further clicks until the main thread has moved on, so a
        // quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onClick(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.rlSelect = Utils.findRequiredView(source, R.id.rlSelect, "field 'rlSelect'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ElvonixTransferInvoiceListActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of silently
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.titleContent = null;
        target.titleParent = null;
        target.selectOrder = null;
        target.tvSelectAll = null;
        target.btnNextStep = null;
        target.rlSelect = null;

        // Removing the listener drops the anonymous class's reference to target along with the
        // view.
        nextStepView.setOnClickListener(null);
        nextStepView = null;
    }
}
