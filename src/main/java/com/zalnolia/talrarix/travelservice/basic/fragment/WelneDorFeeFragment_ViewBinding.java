/*
 * Connects WelneDorFeeFragment's annotated fields to views found by id in the given root; each
 * lookup fails if the view is missing or has the wrong type. cl_content and tv_i_known get
 * debounced click listeners that forward to target.onClick between instrumentation enter and exit
 * calls. Those two views are kept in fields so that unbind, after clearing every view field, can
 * detach their listeners. unbind may run only once.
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

public class WelneDorFeeFragment_ViewBinding implements Unbinder {
    private WelneDorFeeFragment target;
    /**
     * Held only so unbind can remove the listener from cl_content.
     */
    private View view2131363314;
    /**
     * Held only so unbind can remove the listener from tv_i_known.
     */
    private View view2131368120;

    @UiThread
    public WelneDorFeeFragment_ViewBinding(final WelneDorFeeFragment target, View source) {
        this.target = target;

        View view;
        // Each quoted field name is used in the failure message if its lookup fails.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field " +
                "'nestedScrollView'", NestedScrollView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_coupons, "field 'recyclerView'", RecyclerView.class);
        target.tvAmountActually = Utils.findRequiredViewAsType(source, R.id.tv_amount_actually, "field " +
                "'tvAmountActually'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
        target.tvTwinCityCardName = Utils.findRequiredViewAsType(source, R.id.tv_twin_city_card_name, "field 'tvTwinCityCardName'", TextView.class);
        target.clCouponAccount = Utils.findRequiredViewAsType(source, R.id.cl_coupon_account, "field 'clCouponAccount'", TitleContentLayout.class);
        view = Utils.findRequiredView(source, R.id.cl_content, "method 'onClick'");
        view2131363314 = view;
        // target.onClick makes its own enter and exit calls, so one tap passes through the
        // instrumentation hooks twice, nested.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_i_known, "method 'onClick'");
        view2131368120 = view;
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
        WelneDorFeeFragment target = this.target;
        // Clearing target first makes a second unbind throw here instead of touching views already
        // dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nestedScrollView = null;
        target.tvTotalMoney = null;
        target.recyclerView = null;
        target.tvAmountActually = null;
        target.tvCouponName = null;
        target.tvTwinCityCardName = null;
        target.clCouponAccount = null;

        // Listeners are removed before the view references are dropped, so the views no longer
        // call into the fragment.
        view2131363314.setOnClickListener(null);
        view2131363314 = null;
        view2131368120.setOnClickListener(null);
        view2131368120 = null;
    }
}
