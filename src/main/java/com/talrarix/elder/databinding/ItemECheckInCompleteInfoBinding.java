/*
 * Binds item_e_check_in_complete_info, whose root is a DateLayout from the base library module,
 * and exposes that same view as tlBirthday. No child is looked up by ID: bind only checks for null
 * and casts the root.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.layout.DateLayout;
import com.talrarix.elder.R;

public final class ItemECheckInCompleteInfoBinding implements ViewBinding {
  @NonNull
  private final DateLayout rootView;

  @NonNull
  public final DateLayout tlBirthday;

  private ItemECheckInCompleteInfoBinding(@NonNull DateLayout rootView,
      @NonNull DateLayout tlBirthday) {
    this.rootView = rootView;
    this.tlBirthday = tlBirthday;
  }

  @Override
  @NonNull
  public DateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECheckInCompleteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECheckInCompleteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root layout params. When attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_e_check_in_complete_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECheckInCompleteInfoBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DateLayout rootView2 = (DateLayout) rootView;

    // rootView and tlBirthday are one instance, so getRoot and tlBirthday always return the same
    // view. A root of any other class fails at the cast above with ClassCastException.
    return new ItemECheckInCompleteInfoBinding((DateLayout) rootView, rootView2);
  }
}
