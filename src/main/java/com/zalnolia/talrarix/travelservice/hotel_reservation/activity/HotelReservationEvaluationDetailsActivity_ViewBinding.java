/*
 * Connects the evaluation details activity's view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id in source, checks its type, and stores the
 * view on target. unbind nulls every field and drops target, so a second call throws.
 */
package com.zalnolia.talrarix.travelservice.hotel_reservation.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnolia.talrarix.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public class HotelReservationEvaluationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards marks the bindings as cleared.
   */
  private HotelReservationEvaluationDetailsActivity target;

  @UiThread
  public HotelReservationEvaluationDetailsActivity_ViewBinding(
      HotelReservationEvaluationDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.ivHotelImage = Utils.findRequiredViewAsType(source, R.id.iv_hotel_image, "field 'ivHotelImage'", ShapeImageView.class);
    target.tvHotelName = Utils.findRequiredViewAsType(source, R.id.tv_hotel_name, "field 'tvHotelName'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    target.tvHotelDesc = Utils.findRequiredViewAsType(source, R.id.tv_hotel_desc, "field 'tvHotelDesc'", TextView.class);
    target.tvHotelTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_time, "field 'tvHotelTime'", TextView.class);
    target.tvHotelRoom = Utils.findRequiredViewAsType(source, R.id.tv_hotel_room, "field 'tvHotelRoom'", TextView.class);
    target.rbReservationScore = Utils.findRequiredViewAsType(source, R.id.rb_reservation_score, "field 'rbReservationScore'", RatingBar.class);
    target.tvHotelEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_hotel_evaluation_time, "field 'tvHotelEvaluationTime'", TextView.class);
    target.tvHotelEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_hotel_evaluation, "field 'tvHotelEvaluation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotelReservationEvaluationDetailsActivity target = this.target;
    // target is nulled right after this check, so calling unbind a second time fails here instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity holds no views, and any later use of these fields throws
    // NullPointerException.
    target.ivHotelImage = null;
    target.tvHotelName = null;
    target.tvHotelAddress = null;
    target.tvHotelDesc = null;
    target.tvHotelTime = null;
    target.tvHotelRoom = null;
    target.rbReservationScore = null;
    target.tvHotelEvaluationTime = null;
    target.tvHotelEvaluation = null;
    target.recyclerView = null;
  }
}
