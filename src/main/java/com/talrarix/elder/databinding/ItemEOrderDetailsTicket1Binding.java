/*
 * Plain view binding for the first ticket-segment card layout, with no model and no bound
 * expressions. inflate always inflates detached and then adds the card to the parent itself when
 * asked. bind resolves each required child by ID once and keeps the results in final fields. If
 * any ID cannot be found, bind stops at the first one and throws an exception naming that
 * resource, so a layout that lacks one of these views fails as soon as the card is bound. getRoot
 * returns the ConstraintLayout the card was bound from.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemEOrderDetailsTicket1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llCodeShare;

  @NonNull
  public final TextView tvArrivalAirport;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCodeShare;

  @NonNull
  public final TextView tvCodeShareDesc;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvDepartureAirport;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvDirectInfo;

  @NonNull
  public final TextView tvFlightDiverted;

  @NonNull
  public final TextView tvFlightDivertedDesc;

  @NonNull
  public final TextView tvFlightDuration;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvFlightLandingTime;

  @NonNull
  public final TextView tvSegment;

  @NonNull
  public final TextView tvTicketDate;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ItemEOrderDetailsTicket1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llCodeShare,
      @NonNull TextView tvArrivalAirport, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvCodeShare, @NonNull TextView tvCodeShareDesc, @NonNull TextView tvDays,
      @NonNull TextView tvDepartureAirport, @NonNull TextView tvDepartureTime,
      @NonNull TextView tvDirectInfo, @NonNull TextView tvFlightDiverted,
      @NonNull TextView tvFlightDivertedDesc, @NonNull TextView tvFlightDuration,
      @NonNull TextView tvFlightInfo, @NonNull TextView tvFlightLandingTime,
      @NonNull TextView tvSegment, @NonNull TextView tvTicketDate) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llCodeShare = llCodeShare;
    this.tvArrivalAirport = tvArrivalAirport;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCodeShare = tvCodeShare;
    this.tvCodeShareDesc = tvCodeShareDesc;
    this.tvDays = tvDays;
    this.tvDepartureAirport = tvDepartureAirport;
    this.tvDepartureTime = tvDepartureTime;
    this.tvDirectInfo = tvDirectInfo;
    this.tvFlightDiverted = tvFlightDiverted;
    this.tvFlightDivertedDesc = tvFlightDivertedDesc;
    this.tvFlightDuration = tvFlightDuration;
    this.tvFlightInfo = tvFlightInfo;
    this.tvFlightLandingTime = tvFlightLandingTime;
    this.tvSegment = tvSegment;
    this.tvTicketDate = tvTicketDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEOrderDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEOrderDetailsTicket1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the returned root is the card itself
    // rather than the parent, while the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_e_order_details_ticket_1, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a missing view throws with the card already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemEOrderDetailsTicket1Binding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view that was not found.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the
    // exception; finishing every lookup returns from inside the block.
    missingId: {
      // Each ID is stored before its lookup so the error path reports exactly the one that failed:
      // if tv_days is absent, the lookups stop there and id is R.id.tv_days.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_code_share;
      LinearLayout llCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (llCodeShare == null) {
        break missingId;
      }

      id = R.id.tv_arrival_airport;
      TextView tvArrivalAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_code_share;
      TextView tvCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeShare == null) {
        break missingId;
      }

      id = R.id.tv_code_share_desc;
      TextView tvCodeShareDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeShareDesc == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_departure_airport;
      TextView tvDepartureAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureAirport == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView tvDepartureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureTime == null) {
        break missingId;
      }

      id = R.id.tv_direct_info;
      TextView tvDirectInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectInfo == null) {
        break missingId;
      }

      id = R.id.tv_flight_diverted;
      TextView tvFlightDiverted = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDiverted == null) {
        break missingId;
      }

      id = R.id.tv_flight_diverted_desc;
      TextView tvFlightDivertedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDivertedDesc == null) {
        break missingId;
      }

      id = R.id.tv_flight_duration;
      TextView tvFlightDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDuration == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_flight_landing_time;
      TextView tvFlightLandingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightLandingTime == null) {
        break missingId;
      }

      id = R.id.tv_segment;
      TextView tvSegment = ViewBindings.findChildViewById(rootView, id);
      if (tvSegment == null) {
        break missingId;
      }

      id = R.id.tv_ticket_date;
      TextView tvTicketDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new ItemEOrderDetailsTicket1Binding((ConstraintLayout) rootView, ivArrow, llCodeShare,
          tvArrivalAirport, tvArrivalTime, tvCodeShare, tvCodeShareDesc, tvDays, tvDepartureAirport,
          tvDepartureTime, tvDirectInfo, tvFlightDiverted, tvFlightDivertedDesc, tvFlightDuration,
          tvFlightInfo, tvFlightLandingTime, tvSegment, tvTicketDate);
    }
    // getResourceName gives the package:type/entry form, for example one ending in id/tv_days, so
    // the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
