/*
 * Wraps the item_epay_bank_confirm layout, exposing its root RelativeLayout and six children: two
 * ImageViews, three MarqueeTextViews and one plain View. Both inflate overloads produce the view
 * tree and pass it to bind, which resolves each id in turn and builds the instance only when all
 * six are found. All fields are final and set once, so a binding never has a null child.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemEpayBankConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final MarqueeTextView tvBankInfo;

  @NonNull
  public final MarqueeTextView tvBankNo;

  @NonNull
  public final MarqueeTextView tvPayFlagType;

  @NonNull
  public final View viewNotPay;

  private ItemEpayBankConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBankIcon, @NonNull ImageView ivSelected,
      @NonNull MarqueeTextView tvBankInfo, @NonNull MarqueeTextView tvBankNo,
      @NonNull MarqueeTextView tvPayFlagType, @NonNull View viewNotPay) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.ivSelected = ivSelected;
    this.tvBankInfo = tvBankInfo;
    this.tvBankNo = tvBankNo;
    this.tvPayFlagType = tvPayFlagType;
    this.viewNotPay = viewNotPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpayBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpayBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epay_bank_confirm, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpayBankConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The six lookups run in field order. If, for instance, tv_bank_no is the only absent id,
      // the first three succeed, the block breaks with id equal to R.id.tv_bank_no, and
      // tv_pay_flag_type and view_not_pay are not searched.
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      // Assigned as MarqueeTextView, so a plain TextView with this id would throw
      // ClassCastException rather than the missing-view error.
      MarqueeTextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_bank_no;
      MarqueeTextView tvBankNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_flag_type;
      MarqueeTextView tvPayFlagType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFlagType == null) {
        break missingId;
      }

      id = R.id.view_not_pay;
      // Typed as a plain View, so any view class with this id is accepted; only its absence fails.
      View viewNotPay = ViewBindings.findChildViewById(rootView, id);
      if (viewNotPay == null) {
        break missingId;
      }

      // Runs once every lookup has returned non-null; the root must be a RelativeLayout for the
      // cast.
      return new ItemEpayBankConfirmBinding((RelativeLayout) rootView, ivBankIcon, ivSelected,
          tvBankInfo, tvBankNo, tvPayFlagType, viewNotPay);
    }
    // Reached only through a break; the id's resource name goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
