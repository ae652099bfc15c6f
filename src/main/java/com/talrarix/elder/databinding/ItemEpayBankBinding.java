/*
 * Wraps the item_epay_bank layout, exposing its root RelativeLayout, an ImageView and two
 * TextViews. The inflate overloads hand the inflated tree to bind, which finds the three children
 * in order and passes them to the private constructor. A missing child stops the search and raises
 * an exception that names it.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemEpayBankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final TextView tvBankEdit;

  @NonNull
  public final TextView tvBankInfo;

  private ItemEpayBankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBankIcon,
      @NonNull TextView tvBankEdit, @NonNull TextView tvBankInfo) {
    this.rootView = rootView;
    this.ivBankIcon = ivBankIcon;
    this.tvBankEdit = tvBankEdit;
    this.tvBankInfo = tvBankInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpayBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpayBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but is told not to attach, so it returns the
    // layout's own root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_epay_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpayBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order iv_bank_icon, tv_bank_edit, tv_bank_info; the first lookup that
      // returns null decides which id the error reports.
      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.tv_bank_edit;
      TextView tvBankEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvBankEdit == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      TextView tvBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new ItemEpayBankBinding((RelativeLayout) rootView, ivBankIcon, tvBankEdit, tvBankInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
