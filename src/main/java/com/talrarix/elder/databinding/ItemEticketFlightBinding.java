/*
 * Gives typed access to the item_eticket_flight layout: its RelativeLayout root plus seventeen
 * child views become final fields. Both inflate overloads end in bind. bind looks up every child
 * by resource id in a fixed order. It then either builds the instance through the private
 * constructor or throws on the first id it cannot find. After construction the object holds only
 * these references, so it can be kept as long as the inflated view lives.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists, and no
 * reference can be replaced afterwards.
 */
public final class ItemEticketFlightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCouponFlag;

  @NonNull
  public final LinearLayout llCouponInfo;

  @NonNull
  public final TextView tvActivityType;

  /**
   * Declared as MarqueeTextView, so if the layout had a plain TextView under this id, the
   * assignment in bind would fail with a ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvArriveAirport;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final MarqueeTextView tvChangeInfo;

  @NonNull
  public final MarqueeTextView tvDepartAirport;

  @NonNull
  public final TextView tvDepartTime;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvFlightInfo;

  @NonNull
  public final TextView tvTicketPrice;

  @NonNull
  public final TextView tvTicketTypeNum;

  @NonNull
  public final TextView tvTopContent;

  @NonNull
  public final TextView tvZhongzhuanFlag;

  @NonNull
  public final View viewRightWhiteRadius;

  /**
   * Only bind calls this, and only after every lookup has succeeded. Arguments are positional and
   * many share the TextView type, so a swapped pair in bind would still compile but wire the wrong
   * views.
   */
  private ItemEticketFlightBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llCouponFlag,
      @NonNull LinearLayout llCouponInfo, @NonNull TextView tvActivityType,
      @NonNull MarqueeTextView tvArriveAirport, @NonNull TextView tvArriveTime,
      @NonNull MarqueeTextView tvChangeInfo, @NonNull MarqueeTextView tvDepartAirport,
      @NonNull TextView tvDepartTime, @NonNull TextView tvDistance, @NonNull TextView tvFlightInfo,
      @NonNull TextView tvTicketPrice, @NonNull TextView tvTicketTypeNum,
      @NonNull TextView tvTopContent, @NonNull TextView tvZhongzhuanFlag,
      @NonNull View viewRightWhiteRadius) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivTopBg = ivTopBg;
    this.llCouponFlag = llCouponFlag;
    this.llCouponInfo = llCouponInfo;
    this.tvActivityType = tvActivityType;
    this.tvArriveAirport = tvArriveAirport;
    this.tvArriveTime = tvArriveTime;
    this.tvChangeInfo = tvChangeInfo;
    this.tvDepartAirport = tvDepartAirport;
    this.tvDepartTime = tvDepartTime;
    this.tvDistance = tvDistance;
    this.tvFlightInfo = tvFlightInfo;
    this.tvTicketPrice = tvTicketPrice;
    this.tvTicketTypeNum = tvTicketTypeNum;
    this.tvTopContent = tvTopContent;
    this.tvZhongzhuanFlag = tvZhongzhuanFlag;
    this.viewRightWhiteRadius = viewRightWhiteRadius;
  }

  /**
   * Returns the concrete RelativeLayout rather than the plain View the interface declares, so
   * callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams; the caller
   * supplies them when it adds the view.
   */
  @NonNull
  public static ItemEticketFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEticketFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // always false here so that inflate returns the layout's own root, not the parent, and bind
    // receives that root.
    View root = inflater.inflate(R.layout.item_eticket_flight, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree holds all these ids and its top
   * element is a RelativeLayout.
   */
  @NonNull
  public static ItemEticketFlightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Labelled block used as a jump target. A failed lookup breaks out to the throw with id still
    // set to the failing id; full success returns from inside and never reaches the throw.
    missingId: {
      // Each id is stored before its lookup and the order is fixed. If both card_view and
      // tv_distance were absent, the error would name card_view.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_coupon_flag;
      LinearLayout llCouponFlag = ViewBindings.findChildViewById(rootView, id);
      if (llCouponFlag == null) {
        break missingId;
      }

      id = R.id.ll_coupon_info;
      LinearLayout llCouponInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCouponInfo == null) {
        break missingId;
      }

      id = R.id.tv_activity_type;
      TextView tvActivityType = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityType == null) {
        break missingId;
      }

      id = R.id.tv_arrive_airport;
      MarqueeTextView tvArriveAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveAirport == null) {
        break missingId;
      }

      id = R.id.tv_arrive_time;
      TextView tvArriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tv_change_info;
      MarqueeTextView tvChangeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeInfo == null) {
        break missingId;
      }

      id = R.id.tv_depart_airport;
      MarqueeTextView tvDepartAirport = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartAirport == null) {
        break missingId;
      }

      id = R.id.tv_depart_time;
      TextView tvDepartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartTime == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      id = R.id.tv_ticket_price;
      TextView tvTicketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketPrice == null) {
        break missingId;
      }

      id = R.id.tv_ticket_type_num;
      TextView tvTicketTypeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketTypeNum == null) {
        break missingId;
      }

      id = R.id.tv_top_content;
      TextView tvTopContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTopContent == null) {
        break missingId;
      }

      id = R.id.tv_zhongzhuan_flag;
      TextView tvZhongzhuanFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvZhongzhuanFlag == null) {
        break missingId;
      }

      id = R.id.view_right_white_radius;
      View viewRightWhiteRadius = ViewBindings.findChildViewById(rootView, id);
      if (viewRightWhiteRadius == null) {
        break missingId;
      }

      // The cast runs only after all seventeen children were found, so a root of another type
      // fails here with ClassCastException rather than with the missing-view message.
      return new ItemEticketFlightBinding((RelativeLayout) rootView, cardView, ivTopBg, llCouponFlag,
          llCouponInfo, tvActivityType, tvArriveAirport, tvArriveTime, tvChangeInfo,
          tvDepartAirport, tvDepartTime, tvDistance, tvFlightInfo, tvTicketPrice, tvTicketTypeNum,
          tvTopContent, tvZhongzhuanFlag, viewRightWhiteRadius);
    }
    // getResourceName gives the package-qualified form, so an absent tv_ticket_price shows up as
    // "<package>:id/tv_ticket_price" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
