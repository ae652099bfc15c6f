/*
 * Fills WelneDorLayout's view fields from a source view and clears them again in unbind. After
 * unbind the binding cannot be used again.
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

/**
 * Binds the six views of WelneDorLayout. Each id must exist in the inflated layout with the
 * stated type, or the constructor throws.
 */
public class WelneDorLayout_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a repeat call is detected.
   */
  private WelneDorLayout target;

  @UiThread
  public WelneDorLayout_ViewBinding(WelneDorLayout target, View source) {
    this.target = target;

    // The quoted field name only appears in the error thrown when the id or type does not match.
    target.tlUsePeriod = Utils.findRequiredViewAsType(source, R.id.tl_use_period, "field 'tlUsePeriod'", TitleContentLayout.class);
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.clPassengerName = Utils.findRequiredViewAsType(source, R.id.cl_passenger_name, "field 'clPassengerName'", TitleContentLayout.class);
    target.clMemberCard = Utils.findRequiredViewAsType(source, R.id.cl_member_card, "field 'clMemberCard'", TitleContentLayout.class);
    target.clIdNumber = Utils.findRequiredViewAsType(source, R.id.cl_id_number, "field 'clIdNumber'", TitleContentLayout.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_period, "field 'rvPeriod'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelneDorLayout target = this.target;
    // Calling unbind twice ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the layout holds no references to its child views, and its bind
    // methods must not run again.
    target.tlUsePeriod = null;
    target.orderTitleLayout = null;
    target.clPassengerName = null;
    target.clMemberCard = null;
    target.clIdNumber = null;
    target.rvPeriod = null;
  }
}
