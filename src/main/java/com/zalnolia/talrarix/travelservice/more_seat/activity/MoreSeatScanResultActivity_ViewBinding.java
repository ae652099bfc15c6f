/*
 * Binds the nine views MoreSeatScanResultActivity declares with @BindView, found by id under the
 * given root view, and clears those fields again when unbind is called. It has no base binding, so
 * it sets and clears every bound field itself; the activity's other fields, such as serviceAdapter
 * and scanResult, are never touched here.
 */
package com.zalnolia.talrarix.travelservice.more_seat.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.MoreSeatFlightInfo;

public class MoreSeatScanResultActivity_ViewBinding implements Unbinder {
    private MoreSeatScanResultActivity target;

    @UiThread
    public MoreSeatScanResultActivity_ViewBinding(MoreSeatScanResultActivity target, View source) {
        // The target is kept so unbind can clear the same activity's fields later.
        this.target = target;

        // Each lookup throws IllegalStateException, with the quoted field name in the message, if
        // the id is absent under source or the view has another type; binding stops at the first
        // such failure.
        target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.travel_details_flight = Utils.findRequiredViewAsType(source, R.id.travel_details_flight, "field 'travel_details_flight'", MoreSeatFlightInfo.class);
        target.tl_passenger = Utils.findRequiredViewAsType(source, R.id.tl_passenger, "field 'tl_passenger'", TitleContentLayout.class);
        target.tl_ticket_number = Utils.findRequiredViewAsType(source, R.id.tl_ticket_number, "field 'tl_ticket_number'", CopyContentLayout.class);
        target.cl_passenger_ticket_number = Utils.findRequiredViewAsType(source, R.id.cl_passenger_ticket_number, "field 'cl_passenger_ticket_number'", ConstraintLayout.class);
        target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreSeatScanResultActivity target = this.target;
        // Bindings can be cleared once; the field is nulled next, so a repeated call lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.tv_toolbar_title = null;
        target.toolbar = null;
        target.iv_toolbar_back = null;
        target.ll_parent = null;
        target.travel_details_flight = null;
        target.tl_passenger = null;
        target.tl_ticket_number = null;
        target.cl_passenger_ticket_number = null;
        target.recycle_view = null;
    }
}
