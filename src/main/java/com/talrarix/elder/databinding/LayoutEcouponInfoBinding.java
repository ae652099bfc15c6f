/*
 * Binds the coupon-info layout by plain id lookup, holding the RelativeLayout root plus a price
 * TextView and a MarqueeTextView title. inflate always inflates without attaching and adds the
 * root to parent itself when asked, then passes it to bind. bind looks up both children by id and
 * throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutEcouponInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final MarqueeTextView tvCouponTitle;

  private LayoutEcouponInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCouponPrice, @NonNull MarqueeTextView tvCouponTitle) {
    this.rootView = rootView;
    this.tvCouponPrice = tvCouponPrice;
    this.tvCouponTitle = tvCouponTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEcouponInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEcouponInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind can
    // cast; parent still supplies layout params. If attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_ecoupon_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEcouponInfoBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing child breaks out with id still holding the failed lookup. For
    // example, if tv_coupon_title is absent, id is R.id.tv_coupon_title and the message names that
    // resource.
    missingId: {
      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      MarqueeTextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast requires the root of
      // layout_ecoupon_info to be a RelativeLayout.
      return new LayoutEcouponInfoBinding((RelativeLayout) rootView, tvCouponPrice, tvCouponTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
