/*
 * Connects TwinCityCardFeeFragment's six annotated view fields and its onClick to the inflated
 * layout. The constructor requires each view by id and type, then puts debouncing listeners on the
 * back icon and confirm button that forward clicks to onClick. unbind nulls the fields, detaches
 * both listeners and throws if the bindings were already released. It must follow construction
 * exactly once.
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

public class TwinCityCardFeeFragment_ViewBinding implements Unbinder {
    /**
     * A null value after unbind means this binding has already been released.
     */
    private TwinCityCardFeeFragment target;

    /**
     * These are retained only to remove their listeners in unbind.
     */
    private View viewIvBack;
    private View viewTvIKnow;

    @UiThread
    public TwinCityCardFeeFragment_ViewBinding(final TwinCityCardFeeFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field name if the layout lacks the id or the
        // view has another type. So the layout must contain all six views.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field 'tvAmountActually'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.clCouponAccount = Utils.findRequiredViewAsType(source, R.id.cl_coupon_account, "field 'clCouponAccount'", TitleContentLayout.class);
        // The quoted text names onClick in any lookup failure for a clickable view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // The debouncing listener drops rapid repeat clicks. Its enter/exit calls add a second
        // instrumentation pair around the fragment's own pair.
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
        TwinCityCardFeeFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views, so the binding counts as released even though the
        // method continues through the local reference.
        this.target = null;

        // The fragment drops its view references here so the old view tree can be released.
        target.nestedScrollView = null;
        target.tvTotalMoney = null;
        target.recyclerView = null;
        target.tvAmountActually = null;
        target.tvCouponName = null;
        target.clCouponAccount = null;

        // Removing the listeners breaks the path from these views back to the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvIKnow.setOnClickListener(null);
        viewTvIKnow = null;
    }
}
