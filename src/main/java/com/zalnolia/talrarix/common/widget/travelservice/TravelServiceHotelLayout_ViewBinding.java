/*
 * Connects the hotel card's view fields to the views in an inflated hierarchy, and later releases
 * them. The constructor looks up each child by its resource id in source and stores it on the
 * target, casting it to the field's declared type. unbind clears the same fields and the held
 * target reference, and it may run only once per instance.
 */
package com.zalnolia.talrarix.common.widget.travelservice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.zalnolia.talrarix.common.widget.button.AirButton;
import com.talrarix.base.common.ui.imageview.ShapeImageView;
import com.zalnolia.talrarix.common.widget.layout.TitleContentLayout;
import com.zalnolia.talrarix.common.widget.textview.MarqueeTextView;

public class TravelServiceHotelLayout_ViewBinding implements Unbinder {
  /**
   * The target is held only between construction and unbind; null means the bindings were already
   * cleared, which unbind checks.
   */
  private TravelServiceHotelLayout target;

  @UiThread
  public TravelServiceHotelLayout_ViewBinding(TravelServiceHotelLayout target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws an IllegalStateException naming the
    // quoted field when the id is absent, and the typed variant also fails when the view is not of
    // the given class. A layout edit that drops or retypes one of these views therefore breaks
    // construction here.
    target.ivHotelImage = Utils.findRequiredViewAsType(source, R.id.iv_hotel_image, "field 'ivHotelImage'", ShapeImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", MarqueeTextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", MarqueeTextView.class);
    target.tvHotelPhone = Utils.findRequiredViewAsType(source, R.id.tv_hotel_phone, "field 'tvHotelPhone'", MarqueeTextView.class);
    target.tvHotelRoom = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room, "field 'tvHotelRoom'", MarqueeTextView.class);
    target.tvHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_time, "field 'tvHotelTime'", MarqueeTextView.class);
    target.tvFreeStatus = Utils.findRequiredViewAsType(source, R.id.tv_free_status, "field 'tvFreeStatus'", TextView.class);
    // The two divider views are bound as plain View, so no class check applies to them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.clMasterPassenger = Utils.findRequiredViewAsType(source, R.id.cl_master_passenger, "field 'clMasterPassenger'", TitleContentLayout.class);
    target.clPassenger = Utils.findRequiredViewAsType(source, R.id.cl_passenger, "field 'clPassenger'", TitleContentLayout.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.btnHotelMap = Utils.findRequiredViewAsType(source, R.id.btn_hotel_map, "field 'btnHotelMap'", AirButton.class);
    target.btnHotelPhone = Utils.findRequiredViewAsType(source, R.id.btn_hotel_phone, "field 'btnHotelPhone'", AirButton.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelServiceHotelLayout target = this.target;
    // A second unbind fails loudly instead of doing nothing, so callers must track whether they
    // have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotelImage = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelPhone = null;
    target.tvHotelRoom = null;
    target.tvHotelTime = null;
    target.tvFreeStatus = null;
    target.viewLine1 = null;
    target.clMasterPassenger = null;
    target.clPassenger = null;
    target.viewLine2 = null;
    target.btnHotelMap = null;
    target.btnHotelPhone = null;
    target.llOther = null;
  }
}
