/*
 * Resolves sixteen views inside a PelraViaLayout and writes each into the layout field of the same
 * name; unbind sets all sixteen back to null in the same sequence. The fields are order and
 * payment rows, a title, two untyped views and two flight sections. Each section is a flight info
 * layout, a recycler view, a passenger name text view and a linear layout, and one section's
 * fields end in _top.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.CopyContentLayout;
import com.zalnolia.talrarix.common.widget.layout.OrderTitleLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.specialservice.GarreTraFlightLayout;
import com.zalnolia.talrarix.common.widget.textview.AirHtmlTextView;

/**
 * Binds the views of an PelraViaLayout and clears them on unbind. The target is held only
 * until unbind, so one instance binds once.
 */
public class PelraViaLayout_ViewBinding implements Unbinder {
  private PelraViaLayout target;

  @UiThread
  public PelraViaLayout_ViewBinding(PelraViaLayout target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is not in source or
    // the view is of another class. The inflated layout must therefore hold every id listed.
    target.clProductNumber = Utils.findRequiredViewAsType(source, R.id.cl_product_number, "field 'clProductNumber'", CopyContentLayout.class);
    target.tlOrderNumber = Utils.findRequiredViewAsType(source, R.id.tl_order_number, "field 'tlOrderNumber'", TitleContentLayout.class);
    target.tlPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tl_payment_method, "field 'tlPaymentMethod'", TitleContentLayout.class);
    // The field name and resource id differ here; the layout must contain tl_excess_baggage_fee.
    target.tlPelraViaFee = Utils.findRequiredViewAsType(source, R.id.tl_excess_baggage_fee, "field 'tlPelraViaFee'", TitleContentLayout.class);
    target.tlAmountActually = Utils.findRequiredViewAsType(source, R.id.tl_amount_actually, "field 'tlAmountActually'", TitleContentLayout.class);
    // This id is order_title_layout, not the orderTitleLayout id used by the other bindings shown.
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    // viewTop and viewBottom are looked up without a type, so a view of any class matches.
    target.viewTop = Utils.findRequiredView(source, R.id.viewTop, "field 'viewTop'");
    target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
    // The _top fields repeat the four-view group bound further down, each from its own id.
    target.layout_flight_info_top = Utils.findRequiredViewAsType(source, R.id.layout_flight_info_top, "field 'layout_flight_info_top'", GarreTraFlightLayout.class);
    target.recycler_view_extra_package_top = Utils.findRequiredViewAsType(source, R.id.recycler_view_extra_package_top, "field 'recycler_view_extra_package_top'", RecyclerView.class);
    target.tv_passenger_name_top = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name_top, "field 'tv_passenger_name_top'", AirHtmlTextView.class);
    target.ll_travel_flight_top = Utils.findRequiredViewAsType(source, R.id.ll_travel_flight_top, "field 'll_travel_flight_top'", LinearLayout.class);
    target.layout_flight_info = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'layout_flight_info'", GarreTraFlightLayout.class);
    target.recycler_view_extra_package = Utils.findRequiredViewAsType(source, R.id.recycler_view_extra_package, "field 'recycler_view_extra_package'", RecyclerView.class);
    target.tv_passenger_name = Utils.findRequiredViewAsType(source, R.id.tv_passenger_name, "field 'tv_passenger_name'", AirHtmlTextView.class);
    target.ll_travel_flight = Utils.findRequiredViewAsType(source, R.id.ll_travel_flight, "field 'll_travel_flight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PelraViaLayout target = this.target;
    // The target is nulled before the fields are cleared, so a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field bound in the constructor, in the same order.
    target.clProductNumber = null;
    target.tlOrderNumber = null;
    target.tlPaymentMethod = null;
    target.tlPelraViaFee = null;
    target.tlAmountActually = null;
    target.orderTitleLayout = null;
    target.viewTop = null;
    target.viewBottom = null;
    target.layout_flight_info_top = null;
    target.recycler_view_extra_package_top = null;
    target.tv_passenger_name_top = null;
    target.ll_travel_flight_top = null;
    target.layout_flight_info = null;
    target.recycler_view_extra_package = null;
    target.tv_passenger_name = null;
    target.ll_travel_flight = null;
  }
}
