/*
 * Connects ElvoNixCancelReasonActivity's list and text field to its public fields and sends
 * cancel-button clicks to onViewClick; unbind reverses each step. It needs the inflated layout as
 * source, because every lookup fails when an id is missing.
 */
package com.neu.airchina.serviceorder.elvonix;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neu.airchina.activity.BaseButterknifeActivity_ViewBinding;
import com.zalnolia.talrarix.R;

public class ElvoNixCancelReasonActivity_ViewBinding<T extends ElvoNixCancelReasonActivity> extends BaseButterknifeActivity_ViewBinding<T>{
    private View cancelOrderButton;

    @UiThread
    public ElvoNixCancelReasonActivity_ViewBinding(final T target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // quoted field name appears in the message.
        target.recycler_view_elvonix_cancelreason = Utils.findRequiredViewAsType(source, R.id.recycler_view_elvonix_cancelreason, "field 'recycler_view_elvonix_cancelreason'", RecyclerView.class);
        target.et_item_refund_resion = Utils.findRequiredViewAsType(source, R.id.et_item_refund_resion, "field 'et_item_refund_resion'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_elvonix_cancel_order, "method 'onViewClick'");
        // Kept only so unbind can detach the listener.
        cancelOrderButton = view;
        // Debouncing drops clicks that arrive too soon after the previous one, so a quick double
        // tap sends a single result.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onViewClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Local copy of the target, used to null its fields below.
        ElvoNixCancelReasonActivity target = (ElvoNixCancelReasonActivity) this.target;
        super.unbind();

        target.recycler_view_elvonix_cancelreason = null;
        target.et_item_refund_resion = null;

        // Removing the listener and the reference stops the button from calling into the activity
        // after unbind.
        cancelOrderButton.setOnClickListener(null);
        cancelOrderButton = null;
    }
}
