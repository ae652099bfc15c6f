/*
 * Connects TrainOrderDetailsActivity's view fields to the views in its inflated layout and
 * releases them again. The constructor resolves each field by id; if a view is missing or has the
 * wrong class, the Butter Knife helper throws and names the field in its message. unbind nulls the
 * same set of fields so the activity no longer holds its views, and it can run only once per
 * binding.
 */
package com.zalnolia.talrarix.travelservice.air_train.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarix.base.common.layout.PromptView;
import com.google.android.material.appbar.AppBarLayout;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.zalnolia.talrarix.common.widget.layout.ContactShowLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderStatusLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTimeLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.train.TrainSegmentLayout;

public class TrainOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value marks the binding as already released.
     */
    private TrainOrderDetailsActivity target;

    /**
     * Runs on the UI thread after the layout is inflated. Every field is assigned before
     * handleIntent uses them, for example to attach the passenger adapter.
     */
    @UiThread
    public TrainOrderDetailsActivity_ViewBinding(TrainOrderDetailsActivity target, View source) {
        this.target = target;

        // The quoted string appears only in the exception message when the view cannot be found or
        // cast.
        target.orderStatusLayout = Utils.findRequiredViewAsType(source, R.id.order_status_layout, "field 'orderStatusLayout'", OrderStatusLayout.class);
        target.trainSegmentLayout = Utils.findRequiredViewAsType(source, R.id.train_segment_layout, "field 'trainSegmentLayout'", TrainSegmentLayout.class);
        target.llServiceConditions = Utils.findRequiredViewAsType(source, R.id.tcl_service_conditions, "field 'llServiceConditions'", TitleContentLayout.class);
        target.passengerView = Utils.findRequiredViewAsType(source, R.id.rv_passenger, "field 'passengerView'", RecyclerView.class);
        target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contact_layout, "field 'contactLayout'", ContactShowLayout.class);
        target.timeLayout = Utils.findRequiredViewAsType(source, R.id.time_layout, "field 'timeLayout'", OrderTimeLayout.class);
        target.btnCancelOrder = Utils.findRequiredViewAsType(source, R.id.btn_cancel_order, "field 'btnCancelOrder'", AirButton.class);
        target.btnToPay = Utils.findRequiredViewAsType(source, R.id.btn_to_pay, "field 'btnToPay'", AirButton.class);
        target.btnChange = Utils.findRequiredViewAsType(source, R.id.btn_change, "field 'btnChange'", AirButton.class);
        target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", AirButton.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'bottomView'", LinearLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'bottomLayout'", AppBarLayout.class);
        target.clChangeOrder = Utils.findRequiredViewAsType(source, R.id.tcl_change_order, "field 'clChangeOrder'", TitleContentLayout.class);
        target.clRefundDetails = Utils.findRequiredViewAsType(source, R.id.tcl_refund_details, "field 'clRefundDetails'", TitleContentLayout.class);
        target.promptView = Utils.findRequiredViewAsType(source, R.id.promptView, "field 'promptView'", PromptView.class);
        target.tvFlightDate = Utils.findRequiredViewAsType(source, R.id.tv_flight_date, "field 'tvFlightDate'", TextView.class);
        target.tvFlightInfo = Utils.findRequiredViewAsType(source, R.id.tv_flight_info, "field 'tvFlightInfo'", TextView.class);
        target.clBookFlight = Utils.findRequiredViewAsType(source, R.id.cl_flight, "field 'clBookFlight'", ConstraintLayout.class);
    }

    /**
     * Calling unbind a second time throws instead of silently doing nothing, because the target is
     * taken and cleared first.
     */
    @Override
    @CallSuper
    public void unbind() {
        TrainOrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so any click lambda still running after unbind must not
        // touch these views.
        target.orderStatusLayout = null;
        target.trainSegmentLayout = null;
        target.llServiceConditions = null;
        target.passengerView = null;
        target.contactLayout = null;
        target.timeLayout = null;
        target.btnCancelOrder = null;
        target.btnToPay = null;
        target.btnChange = null;
        target.btnRefund = null;
        target.bottomView = null;
        target.bottomLayout = null;
        target.clChangeOrder = null;
        target.clRefundDetails = null;
        target.promptView = null;
        target.tvFlightDate = null;
        target.tvFlightInfo = null;
        target.clBookFlight = null;
    }
}
