/*
 * Binds item_e_calender, a LinearLayout root that holds one MonthEView from the app's calendar
 * view package, exposed as calenderItem. Both inflate overloads route through bind. bind fails
 * with a NullPointerException when the calender_item ID is not found under the root.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.talrarix.elder.dialog.calendar.view.MonthEView;

public final class ItemECalenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MonthEView calenderItem;

  private ItemECalenderBinding(@NonNull LinearLayout rootView, @NonNull MonthEView calenderItem) {
    this.rootView = rootView;
    this.calenderItem = calenderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.item_e_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECalenderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calender_item;
      // findChildViewById returns its result typed by the assignment. A view with this ID but
      // another class would therefore fail with ClassCastException here, not with the missing-ID
      // exception.
      MonthEView calenderItem = ViewBindings.findChildViewById(rootView, id);
      if (calenderItem == null) {
        break missingId;
      }

      // A root that is not a LinearLayout also fails with ClassCastException at this cast.
      return new ItemECalenderBinding((LinearLayout) rootView, calenderItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
