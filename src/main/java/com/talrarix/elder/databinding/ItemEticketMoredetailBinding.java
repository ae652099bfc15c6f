/*
 * Gives typed access to the item_eticket_moredetail layout: nineteen child views, three of them
 * RelativeLayout containers, become final fields alongside the RelativeLayout root. Callers
 * inflate through either inflate method, which both end in bind, or hand an existing view straight
 * to bind. bind resolves the ids one after another. It constructs the object only when all
 * nineteen are present; otherwise it throws, naming the first absent id. The binding does no work
 * of its own after construction.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

/**
 * Fields are public and final, so callers change the views' contents and visibility directly but
 * can never swap a reference.
 */
public final class ItemEticketMoredetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Containers are checked in bind exactly like the text views, so each must exist in the layout
   * for binding to succeed.
   */
  @NonNull
  public final RelativeLayout rlEflightInfo;

  @NonNull
  public final RelativeLayout rlTransStop;

  @NonNull
  public final RelativeLayout rlTripInfo;

  @NonNull
  public final TextView tvCircleLine;

  @NonNull
  public final TextView tvCodeShare;

  /**
   * Typed as MarqueeTextView, so the layout element under tv_depart_date must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvDepartDate;

  /**
   * R.id.tv_distance and R.id.tv_flight_info are the same app-wide constants the flight item
   * binding uses. Each binding searches only its own root, so the two never pick up each other's
   * views.
   */
  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndCity;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvShareAirline;

  @NonNull
  public final TextView tvStartCity;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStopTitle;

  @NonNull
  public final TextView tvTransStop;

  @NonNull
  public final TextView tvTransTime;

  @NonNull
  public final TextView tvTripType;

  @NonNull
  public final TextView tvUseInstruction;

  /**
   * Typed as plain View, so any view class carrying view_line_bottom satisfies the lookup.
   */
  @NonNull
  public final View viewLineBottom;

  /**
   * Reached only from bind with nineteen non-null lookups. Because most parameters are TextView,
   * the call in bind must list them in exactly this order; a mix-up would compile silently.
   */
  private ItemEticketMoredetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlEflightInfo, @NonNull RelativeLayout rlTransStop,
      @NonNull RelativeLayout rlTripInfo, @NonNull TextView tvCircleLine,
      @NonNull TextView tvCodeShare, @NonNull MarqueeTextView tvDepartDate,
      @NonNull TextView tvDistance, @NonNull TextView tvEndCity, @NonNull TextView tvEndTime,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvShareAirline,
      @NonNull TextView tvStartCity, @NonNull TextView tvStartTime, @NonNull TextView tvStopTitle,
      @NonNull TextView tvTransStop, @NonNull TextView tvTransTime, @NonNull TextView tvTripType,
      @NonNull TextView tvUseInstruction, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.rlEflightInfo = rlEflightInfo;
    this.rlTransStop = rlTransStop;
    this.rlTripInfo = rlTripInfo;
    this.tvCircleLine = tvCircleLine;
    this.tvCodeShare = tvCodeShare;
    this.tvDepartDate = tvDepartDate;
    this.tvDistance = tvDistance;
    this.tvEndCity = tvEndCity;
    this.tvEndTime = tvEndTime;
    this.tvFlightInfo = tvFlightInfo;
    this.tvShareAirline = tvShareAirline;
    this.tvStartCity = tvStartCity;
    this.tvStartTime = tvStartTime;
    this.tvStopTitle = tvStopTitle;
    this.tvTransStop = tvTransStop;
    this.tvTransTime = tvTransTime;
    this.tvTripType = tvTripType;
    this.tvUseInstruction = tvUseInstruction;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Exposes the root as RelativeLayout, narrowing the View return type of the interface.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, so the root's layout_ attributes yield no
   * LayoutParams until a container is supplied later.
   */
  @NonNull
  public static ItemEticketMoredetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEticketMoredetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater create fitting LayoutParams. Keeping attach false
    // makes inflate return the item's own root instead of the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.item_eticket_moredetail, parent, false);
    // Adding is done here rather than by the inflater; with attachToParent true, a null parent
    // throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these nineteen ids and whose top element is a
   * RelativeLayout; it never inflates anything itself.
   */
  @NonNull
  public static ItemEticketMoredetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // On a missing child, control leaves this block with id naming that child; on success the
    // return inside skips the throw entirely.
    missingId: {
      // The lookup order decides which id the error names: with rl_eflight_info and
      // view_line_bottom both missing, rl_eflight_info is reported because it is checked first.
      id = R.id.rl_eflight_info;
      RelativeLayout rlEflightInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlEflightInfo == null) {
        break missingId;
      }

      id = R.id.rl_trans_stop;
      RelativeLayout rlTransStop = ViewBindings.findChildViewById(rootView, id);
      if (rlTransStop == null) {
        break missingId;
      }

      id = R.id.rl_trip_info;
      RelativeLayout rlTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTripInfo == null) {
        break missingId;
      }

      id = R.id.tv_circle_line;
      TextView tvCircleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleLine == null) {
        break missingId;
      }

      id = R.id.tv_code_share;
      TextView tvCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeShare == null) {
        break missingId;
      }

      id = R.id.tv_depart_date;
      MarqueeTextView tvDepartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_end_city;
      TextView tvEndCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEndCity == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_airline;
      TextView tvShareAirline = ViewBindings.findChildViewById(rootView, id);
      if (tvShareAirline == null) {
        break missingId;
      }

      id = R.id.tv_start_city;
      TextView tvStartCity = ViewBindings.findChildViewById(rootView, id);
      if (tvStartCity == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_stop_title;
      TextView tvStopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_trans_stop;
      TextView tvTransStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTransStop == null) {
        break missingId;
      }

      id = R.id.tv_trans_time;
      TextView tvTransTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTransTime == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      TextView tvTripType = ViewBindings.findChildViewById(rootView, id);
      if (tvTripType == null) {
        break missingId;
      }

      id = R.id.tv_use_instruction;
      TextView tvUseInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvUseInstruction == null) {
        break missingId;
      }

      id = R.id.view_line_bottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a non-RelativeLayout root throws
      // ClassCastException here instead of the missing-view exception.
      return new ItemEticketMoredetailBinding((RelativeLayout) rootView, rlEflightInfo, rlTransStop,
          rlTripInfo, tvCircleLine, tvCodeShare, tvDepartDate, tvDistance, tvEndCity, tvEndTime,
          tvFlightInfo, tvShareAirline, tvStartCity, tvStartTime, tvStopTitle, tvTransStop,
          tvTransTime, tvTripType, tvUseInstruction, viewLineBottom);
    }
    // The resource name reads like "<package>:id/tv_trip_type", which pins down exactly which
    // element the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
