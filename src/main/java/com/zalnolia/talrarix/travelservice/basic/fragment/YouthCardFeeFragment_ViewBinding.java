/*
 * Connects YouthCardFeeFragment's six annotated view fields and its onClick to the inflated
 * layout. The constructor finds each required view by id and type, then sets debouncing listeners
 * on the back icon and confirm button that call onClick. unbind reverses the wiring once: it nulls
 * the fields, clears both listeners, and throws if called again.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class YouthCardFeeFragment_ViewBinding implements Unbinder {
    /**
     * This is nulled on unbind, and that null value is the released marker checked at the start of
     * unbind.
     */
    private YouthCardFeeFragment target;

    /**
     * These are kept so unbind can remove the listeners set in the constructor.
     */
    private View viewIvBack;
    private View viewTvIKnow;

    @UiThread
    public YouthCardFeeFragment_ViewBinding(final YouthCardFeeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a mismatched type makes the lookup fail, with the quoted field name in
        // the message.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.clCouponAccount = Utils.findRequiredViewAsType(source, R.id.cl_coupon_account, "field 'clCouponAccount'", TitleContentLayout.class);
        // The back icon and the confirm button share one handler on the fragment, which dismisses
        // the dialog for either.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener drops rapid repeat clicks, then forwards the view to onClick
        // inside an instrumentation enter/exit pair.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_know, "method 'onClick'");
        viewTvIKnow = view;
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
        YouthCardFeeFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from keeping the destroyed view tree
        // reachable.
        target.nestedScrollView = null;
        target.tvTotalMoney = null;
        target.recyclerView = null;
        target.tvAmountActually = null;
        target.tvCouponName = null;
        target.clCouponAccount = null;

        // Detaching the listeners removes the views' references back to the fragment through these
        // listeners.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvIKnow.setOnClickListener(null);
        viewTvIKnow = null;
    }
}
