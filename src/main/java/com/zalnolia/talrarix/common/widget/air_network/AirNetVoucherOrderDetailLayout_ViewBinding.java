/*
 * ButterKnife Unbinder for AirNetVoucherOrderDetailLayout. The constructor assigns each @BindView
 * field by finding its id under source and casting the view to the field's declared type.
 * findRequiredViewAsType throws when a view is absent or of another type, naming the field in the
 * message. unbind clears every field again.
 */
package com.zalnolia.talrarix.common.widget.air_network;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirNetVoucherOrderDetailLayout_ViewBinding implements Unbinder {
    private AirNetVoucherOrderDetailLayout target;

    @UiThread
    public AirNetVoucherOrderDetailLayout_ViewBinding(AirNetVoucherOrderDetailLayout target, View source) {
        // Kept so unbind can reach the same view's fields later.
        this.target = target;

        target.clVoucher = Utils.findRequiredViewAsType(source, R.id.clVoucher, "field 'clVoucher'", CopyContentLayout.class);
        target.llVoucher = Utils.findRequiredViewAsType(source, R.id.llVoucher, "field 'llVoucher'", LinearLayout.class);
        target.clVoucherBottom = Utils.findRequiredViewAsType(source, R.id.clVoucherBottom, "field 'clVoucherBottom'", CopyContentLayout.class);
        target.clProduct = Utils.findRequiredViewAsType(source, R.id.clProduct, "field 'clProduct'", TitleContentLayout.class);
        target.clTime = Utils.findRequiredViewAsType(source, R.id.clTime, "field 'clTime'", TitleContentLayout.class);
        target.clAmountActually = Utils.findRequiredViewAsType(source, R.id.clAmountActually, "field 'clAmountActually'", TitleContentLayout.class);
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.orderTitleLayout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AirNetVoucherOrderDetailLayout target = this.target;
        // target is cleared before the fields, so a second unbind call throws
        // IllegalStateException instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the references to the inflated child views.
        target.clVoucher = null;
        target.llVoucher = null;
        target.clVoucherBottom = null;
        target.clProduct = null;
        target.clTime = null;
        target.clAmountActually = null;
        target.orderTitleLayout = null;
    }
}
