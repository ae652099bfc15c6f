/*
 * Binder for YouthCardLayout: the constructor looks up each of the seven fields as a required view
 * of the stated type, and unbind releases them once.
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

public class YouthCardLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private YouthCardLayout target;

  /**
   * Any missing id or mismatched view class makes construction throw, so the layout XML must keep
   * all seven views.
   */
  @UiThread
  public YouthCardLayout_ViewBinding(YouthCardLayout target, View source) {
    this.target = target;

    target.tlUsePeriod = Utils.findRequiredViewAsType(source, R.id.tl_use_period, "field 'tlUsePeriod'", TitleContentLayout.class);
    target.tlTravelPeriod = Utils.findRequiredViewAsType(source, R.id.tl_travel_period, "field 'tlTravelPeriod'", TitleContentLayout.class);
    // OrderTitleLayout and RecyclerView are type-checked the same way as the row views.
    target.orderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'orderTitleLayout'", OrderTitleLayout.class);
    target.clPassengerName = Utils.findRequiredViewAsType(source, R.id.cl_passenger_name, "field 'clPassengerName'", TitleContentLayout.class);
    target.clMemberCard = Utils.findRequiredViewAsType(source, R.id.cl_member_card, "field 'clMemberCard'", TitleContentLayout.class);
    target.clIdNumber = Utils.findRequiredViewAsType(source, R.id.cl_id_number, "field 'clIdNumber'", TitleContentLayout.class);
    target.rvPeriod = Utils.findRequiredViewAsType(source, R.id.rv_period, "field 'rvPeriod'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YouthCardLayout target = this.target;
    // Unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target reference is dropped before the fields are cleared, so the binder no longer holds
    // the view; code that reads these fields afterwards gets null.
    target.tlUsePeriod = null;
    target.tlTravelPeriod = null;
    target.orderTitleLayout = null;
    target.clPassengerName = null;
    target.clMemberCard = null;
    target.clIdNumber = null;
    target.rvPeriod = null;
  }
}
