/*
 * Connects DrateVelFeeFragment's annotated fields and onClick to the inflated layout. The
 * constructor looks up each required view by id and assigns it into the fragment. It then gives
 * the back icon and confirm button debouncing listeners that forward to onClick. unbind undoes all
 * of this once; a second call throws.
 */
package com.zalnolia.talrarix.travelservice.basic.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class DrateVelFeeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, where a null value marks the bindings as already released.
     */
    private DrateVelFeeFragment target;

    /**
     * The two clickable views are held only so unbind can detach their listeners.
     */
    private View viewIvBack;
    private View viewTvIKnow;

    @UiThread
    public DrateVelFeeFragment_ViewBinding(final DrateVelFeeFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails if the id is absent or the view has another type. The quoted string
        // names the field in that error.
        target.clDrateVelFee = Utils.findRequiredViewAsType(source, R.id.cl_upgrade_ticket_fee, "field 'clDrateVelFee'", TitleContentLayout.class);
        target.clCouponAccount = Utils.findRequiredViewAsType(source, R.id.cl_coupon_account, "field 'clCouponAccount'", TitleContentLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.cl_amount_actually, "field 'clAmountActually'", TitleContentLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        viewIvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick. The enter/exit calls
        // here bracket the forward to the fragment.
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
        DrateVelFeeFragment target = this.target;
        // Reading target into a local before nulling the field lets the remaining steps still
        // reach the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the fragment from holding views after its view is gone.
        target.clDrateVelFee = null;
        target.clCouponAccount = null;
        target.nestedScrollView = null;
        target.clAmountActually = null;

        // Clearing the listeners breaks the views' references to these anonymous listeners and,
        // through them, to the fragment.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvIKnow.setOnClickListener(null);
        viewTvIKnow = null;
    }
}
