/*
 * Looks up the three child views that StudentStandbyLayout declares with @BindView, stores them in
 * its fields, and clears those fields again on unbind.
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

public class StudentStandbyLayout_ViewBinding implements Unbinder {
    private StudentStandbyLayout target;

    @UiThread
    public StudentStandbyLayout_ViewBinding(StudentStandbyLayout target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the source or the view is not of
        // the given class, and the quoted field description appears in the error.
        target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.ol_order_message, "field 'orderTitleLayout'", OrderTitleLayout.class);
        target.tlCouponNumber = Utils.findRequiredViewAsType(source, R.id.tl_coupon_number, "field 'tlCouponNumber'", TitleContentLayout.class);
        target.clTravelDates = Utils.findRequiredViewAsType(source, R.id.cl_travel_dates, "field 'clTravelDates'", TitleContentLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the target to a local variable and nulling this.target first means a second
        // unbind call throws instead of clearing again.
        StudentStandbyLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderTitleLayout = null;
        target.tlCouponNumber = null;
        target.clTravelDates = null;
    }
}
