/*
 * Connects ZaldaRixDetailsActivity's eight view fields to views found by id in the given root, and
 * clears them again. The constructor assigns each field from source. unbind nulls each field and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.zalnolia.talrarix.travelservice.mileage_upgrade.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;
import com.zalnolia.talrarix.travelservice.mileage_upgrade.view.ZaldaRixLayout;

public class ZaldaRixDetailsActivity_ViewBinding implements Unbinder {
    private ZaldaRixDetailsActivity target;

    @UiThread
    public ZaldaRixDetailsActivity_ViewBinding(ZaldaRixDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent or the view is not of the stated class. The
        // quoted field name identifies which lookup failed.
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.v_status, "field 'statusLayout'", OrderStatusLayout.class);
        target.rvRefundRecord = Utils.findRequiredViewAsType(source, R.id.rv_refund_record, "field 'rvRefundRecord'", RecyclerView.class);
        target.zaldaRixLayout = Utils.findRequiredViewAsType(source, R.id.mileage_upgrade_layout, "field 'zaldaRixLayout'", ZaldaRixLayout.class);
        // The id is view_fight_information and it binds the flightLayout field. Changing either
        // the layout id or this line alone breaks the lookup.
        target.flightLayout = Utils.findRequiredViewAsType(source, R.id.view_fight_information, "field 'flightLayout'", TravelServiceFlightLayout.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.view_contact, "field 'contactLayout'", ContactShowLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.view_order_time, "field 'timeLayout'", OrderTimeLayout.class);
        target.btnUnsubscribe = Utils.findRequiredViewAsType(source, R.id.btn_unsubscribe, "field 'btnUnsubscribe'", AirButton.class);
        // bottomLayout must be an AppBarLayout with id bottom_view, and it must be present in the
        // given root view.
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZaldaRixDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields means a repeated unbind hits the check above
        // instead of touching a released activity.
        this.target = null;

        // After this, the activity's view fields are null, so any later call that uses them, such
        // as showUpgradeFailure, would dereference null.
        target.statusLayout = null;
        target.rvRefundRecord = null;
        target.zaldaRixLayout = null;
        target.flightLayout = null;
        target.contactLayout = null;
        target.timeLayout = null;
        target.btnUnsubscribe = null;
        target.bottomLayout = null;
    }
}
