/*
 * Wires the child views of an AirInsuranceLayout to its fields and later clears them. The
 * constructor looks up five views in the given source view by id and stores each one straight into
 * the target's package-visible fields. unbind() reverses this once: it drops its own reference to
 * the target and then nulls every field it had set.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirInsuranceLayout_ViewBinding implements Unbinder {
    /**
     * Holds the bound layout until unbind(); a null value marks the bindings as already cleared.
     */
    private AirInsuranceLayout target;

    @UiThread
    public AirInsuranceLayout_ViewBinding(AirInsuranceLayout target, View source) {
        this.target = target;

        // ButterKnife's required lookup throws if the id is absent from the source or the view is
        // not the given class, so the layout XML must contain all five ids with matching types.
        target.tlSegmentCount = Utils.findRequiredViewAsType(source, R.id.tl_segment_count, "field 'tlSegmentCount'", TitleContentLayout.class);
        target.tlInsurancePersonCount = Utils.findRequiredViewAsType(source, R.id.tl_insurance_person_count, "field 'tlInsurancePersonCount'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.rvInsurance = Utils.findRequiredViewAsType(source, R.id.rv_insurance, "field 'rvInsurance'", RecyclerView.class);
        target.tlInsuranceAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_insurance_amount_actually, "field 'tlInsuranceAmountActually'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled, so the checks and clears
        // below still reach it.
        AirInsuranceLayout target = this.target;
        if (target == null) {
            // A second unbind() call lands here rather than silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tlSegmentCount = null;
        target.tlInsurancePersonCount = null;
        target.orderTitleLayout = null;
        target.rvInsurance = null;
        target.tlInsuranceAmountActually = null;
    }
}
