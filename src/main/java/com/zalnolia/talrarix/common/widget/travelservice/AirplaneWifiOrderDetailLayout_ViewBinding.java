/*
 * Binds the five child views of an AirplaneWifiOrderDetailLayout to its fields and clears them
 * once. The constructor looks each id up in the source view and writes the result into the target.
 * unbind() drops the target reference and then nulls every field it set.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;

public class AirplaneWifiOrderDetailLayout_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind().
     */
    private AirplaneWifiOrderDetailLayout target;

    @UiThread
    public AirplaneWifiOrderDetailLayout_ViewBinding(AirplaneWifiOrderDetailLayout target, View source) {
        this.target = target;

        // Every lookup is required, so the bind throws if one of these ids is missing or its view
        // is not the expected type.
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tlFlightInfo = Utils.findRequiredViewAsType(source, R.id.tl_flight_info, "field 'tlFlightInfo'", TitleContentLayout.class);
        target.tlProductNameMoney = Utils.findRequiredViewAsType(source, R.id.tl_product_name_money, "field 'tlProductNameMoney'", TitleContentLayout.class);
        target.tlProductType = Utils.findRequiredViewAsType(source, R.id.tl_product_type, "field 'tlProductType'", TitleContentLayout.class);
        target.tlAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tlAmountActually'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the layout reachable after the field is cleared, and the null check
        // makes a repeated unbind() fail.
        AirplaneWifiOrderDetailLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.orderTitleLayout = null;
        target.tlFlightInfo = null;
        target.tlProductNameMoney = null;
        target.tlProductType = null;
        target.tlAmountActually = null;
    }
}
