/*
 * Plain view binding for layout_e_seat_title, whose root is an AppBarLayout holding a RecyclerView
 * and a flight info TextView. inflate inflates the layout detached, adds it to the parent when
 * asked, and hands the root to bind. bind looks up each required child by id and throws if any is
 * missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutESeatTitleBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvFlightInfo;

  private LayoutESeatTitleBinding(@NonNull AppBarLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvFlightInfo) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvFlightInfo = tvFlightInfo;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutESeatTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the result is never attached. When attachToParent is true in
    // the other overload, parent must not be null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutESeatTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so the returned root is the
    // inflated AppBarLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_e_seat_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutESeatTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when the block is left id holds the first missing
    // view. For example, if recycler_view is found but tv_flight_info is not, the message names
    // tv_flight_info.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_flight_info;
      TextView tvFlightInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightInfo == null) {
        break missingId;
      }

      // The cast requires rootView to be an AppBarLayout; passing any other view type throws
      // ClassCastException.
      return new LayoutESeatTitleBinding((AppBarLayout) rootView, recyclerView, tvFlightInfo);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
