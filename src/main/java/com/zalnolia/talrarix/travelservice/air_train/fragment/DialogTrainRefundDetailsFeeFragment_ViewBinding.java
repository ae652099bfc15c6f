/*
 * Connects the refund fee dialog's views with Butter Knife. The constructor finds the list, refund
 * fee, total and title views and stores them in the fragment. It then attaches debounced listeners
 * to the close and dismiss views, which call the fragment's onClick. unbind clears those fields
 * and listeners and may be called only once.
 */
package com.zalnolia.talrarix.travelservice.air_train.fragment;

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

public class DialogTrainRefundDetailsFeeFragment_ViewBinding implements Unbinder {
    private DialogTrainRefundDetailsFeeFragment target;

    /**
     * Held only so that unbind can remove the listeners: this field for iv_close, the next for
     * tv_dismiss.
     */
    private View view2131363314;
    private View view2131368120;

    @UiThread
    public DialogTrainRefundDetailsFeeFragment_ViewBinding(final DialogTrainRefundDetailsFeeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails at bind time if the layout lacks the id or the view has a different
        // type, so the layout must contain all four views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131363314 = view;
        // The debouncing listener lets one click through at a time, so a fast double tap does not
        // dismiss the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "method 'onClick'");
        view2131368120 = view;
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
        // A null target means unbind already ran, and the call throws. Otherwise the target is
        // cleared first, then the four fields and both listeners.
        DialogTrainRefundDetailsFeeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvRefundFee = null;
        target.tvTotalMoney = null;
        target.tvTitle = null;

        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
    }
}
