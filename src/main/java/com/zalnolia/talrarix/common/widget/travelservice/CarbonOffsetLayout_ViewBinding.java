/*
 * Wires the bound fields of CarbonOffsetLayout. ButterKnife.bind in that layout's constructor
 * finds this class by name and calls its constructor. That constructor looks up each of the eight
 * views by id under the layout and assigns it, failing with the quoted field name if a view is
 * missing or of the wrong type. unbind nulls those fields and the back reference, and a second
 * call throws.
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

public class CarbonOffsetLayout_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards means the binding is spent.
     */
    private CarbonOffsetLayout target;

    @UiThread
    public CarbonOffsetLayout_ViewBinding(CarbonOffsetLayout target, View source) {
        this.target = target;

        target.rvCarbonOffset = Utils.findRequiredViewAsType(source, R.id.rv_carbon_offset, "field 'rvCarbonOffset'", RecyclerView.class);
        target.tlCarbonEmissions = Utils.findRequiredViewAsType(source, R.id.tl_carbon_emissions, "field 'tlCarbonEmissions'", TitleContentLayout.class);
        target.tlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tl_payment_method, "field 'tlPaymentMethod'", TitleContentLayout.class);
        target.tlOrderNumber = Utils.findRequiredViewAsType(source, R.id.tl_order_number, "field 'tlOrderNumber'", TitleContentLayout.class);
        target.tlCustom = Utils.findRequiredViewAsType(source, R.id.tl_custom, "field 'tlCustom'", TitleContentLayout.class);
        target.tlAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tlAmountActually'", TitleContentLayout.class);
        target.tlExpiredMileage = Utils.findRequiredViewAsType(source, R.id.tl_expired_mileage, "field 'tlExpiredMileage'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarbonOffsetLayout target = this.target;
        // The reference is nulled before the fields are cleared, so any later unbind call stops at
        // this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCarbonOffset = null;
        target.tlCarbonEmissions = null;
        target.tlPaymentMethod = null;
        target.tlOrderNumber = null;
        target.tlCustom = null;
        target.tlAmountActually = null;
        target.tlExpiredMileage = null;
        target.orderTitleLayout = null;
    }
}
