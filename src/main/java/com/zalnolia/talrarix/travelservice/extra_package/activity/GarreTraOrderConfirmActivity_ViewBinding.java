/*
 * Connects an order-confirmation activity to its inflated layout. The constructor looks up each
 * required view in `source` by id, casts it to the field's type and stores it on `target`. Three
 * of those views (tv_handle, tv_pack_number, tv_package_detail) get debounced click listeners that
 * forward to `target.onClick` between instrumentation enter and exit calls. `unbind` nulls every
 * target field and detaches the three listeners. It can run only once per binding; a second call
 * throws.
 */
package com.zalnolia.talrarix.travelservice.extra_package.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.layout.ContactAddLayout;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TSPayMethodLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceCouponLayout;
import com.zalnolia.talrarix.common.widget.travelservice.TravelServiceFlightLayout;

public class GarreTraOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until `unbind`; `unbind` sets it back to null, and that null is how a
   * second call is detected.
   */
  private GarreTraOrderConfirmActivity target;

  /**
   * Kept only so `unbind` can detach the listener installed on tv_handle.
   */
  private View viewTvHandle;

  private View viewTvPackNumber;

  /**
   * Holds the tv_package_detail view. That view gets a click listener but no field on the target,
   * so this reference is the only way `unbind` can reach it.
   */
  private View viewTxvConvertTip;

  @UiThread
  public GarreTraOrderConfirmActivity_ViewBinding(final GarreTraOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing from `source` or the view is not the
    // requested class. The quoted text names the field in that failure message.
    target.iv_toolbar_back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'iv_toolbar_back'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.layout_flight_info = Utils.findRequiredViewAsType(source, R.id.layout_flight_info, "field 'layout_flight_info'", TravelServiceFlightLayout.class);
    target.view_contact_top = Utils.findRequiredView(source, R.id.view_contact_top, "field 'view_contact_top'");
    target.contactLayout = Utils.findRequiredViewAsType(source, R.id.contactLayout, "field 'contactLayout'", ContactAddLayout.class);
    target.cl_payment_method = Utils.findRequiredViewAsType(source, R.id.cl_payment_method, "field 'cl_payment_method'", TSPayMethodLayout.class);
    target.layout_pay_info = Utils.findRequiredViewAsType(source, R.id.layout_pay_info, "field 'layout_pay_info'", TravelServiceCouponLayout.class);
    target.tv_package_fee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'tv_package_fee'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.layout_bottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'layout_bottom'");
    target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    // The message names both the field and `onClick` because this one view is stored on the target
    // and also drives the click handler.
    view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tv_handle' and method 'onClick'");
    target.tv_handle = Utils.castView(view, R.id.tv_handle, "field 'tv_handle'", TextView.class);
    viewTvHandle = view;
    // The anonymous listener captures the final `target` parameter. The activity stays reachable
    // from the view until `unbind` removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Exit is called after `target.onClick` with no try/finally, so it is skipped if `onClick`
        // throws.
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tv_mileage_less = Utils.findRequiredViewAsType(source, R.id.tv_mileage_less, "field 'tv_mileage_less'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pack_number, "field 'tv_pack_number' and method 'onClick'");
    target.tv_pack_number = Utils.castView(view, R.id.tv_pack_number, "field 'tv_pack_number'", TextView.class);
    viewTvPackNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nest_scroll_view = Utils.findRequiredViewAsType(source, R.id.nest_scroll_view, "field 'nest_scroll_view'", NestedScrollView.class);
    target.layout_root_view = Utils.findRequiredViewAsType(source, R.id.layout_root_view, "field 'layout_root_view'", RelativeLayout.class);
    target.recycler_view_extra_package = Utils.findRequiredViewAsType(source, R.id.recycler_view_extra_package, "field 'recycler_view_extra_package'", RecyclerView.class);
    target.recycler_view_fee = Utils.findRequiredViewAsType(source, R.id.recycler_view_fee, "field 'recycler_view_fee'", RecyclerView.class);
    target.viewFlightLine1 = Utils.findRequiredView(source, R.id.view_flight_line_1, "field 'viewFlightLine1'");
    target.tlPassengerName1 = Utils.findRequiredViewAsType(source, R.id.tl_passenger_name1, "field 'tlPassengerName1'", TitleContentLayout.class);
    target.tlPassengerCard2 = Utils.findRequiredViewAsType(source, R.id.tl_passenger_card2, "field 'tlPassengerCard2'", TitleContentLayout.class);
    // Only the listener is installed here; tv_package_detail is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_package_detail, "method 'onClick'");
    viewTxvConvertTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GarreTraOrderConfirmActivity target = this.target;
    // A second `unbind`, or one after clearing, fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_toolbar_back = null;
    target.toolbar = null;
    target.tv_toolbar_title = null;
    target.layout_flight_info = null;
    target.view_contact_top = null;
    target.contactLayout = null;
    target.cl_payment_method = null;
    target.layout_pay_info = null;
    target.tv_package_fee = null;
    target.tv_pay_info = null;
    target.layout_bottom = null;
    target.ll_content = null;
    target.tv_handle = null;
    target.tv_mileage_less = null;
    target.tv_pack_number = null;
    target.nest_scroll_view = null;
    target.layout_root_view = null;
    target.recycler_view_extra_package = null;
    target.recycler_view_fee = null;
    target.viewFlightLine1 = null;
    target.tlPassengerName1 = null;
    target.tlPassengerCard2 = null;

    // Removing the listeners releases the captured activity reference held by each of the three
    // views.
    viewTvHandle.setOnClickListener(null);
    viewTvHandle = null;
    viewTvPackNumber.setOnClickListener(null);
    viewTvPackNumber = null;
    viewTxvConvertTip.setOnClickListener(null);
    viewTxvConvertTip = null;
  }
}
