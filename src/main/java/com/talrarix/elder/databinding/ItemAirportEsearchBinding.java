/*
 * Binds the item_airport_esearch layout, a ConstraintLayout root with a LinearLayout and two
 * TextViews, and exposes each as a final field. The inflate overloads inflate without attaching
 * and then route through bind. bind resolves the three children in a fixed order and builds the
 * object only once all of them are found. A missing child ends in a NullPointerException naming
 * that child's resource.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class ItemAirportEsearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llAirportName;

  @NonNull
  public final TextView tvDefaultCity;

  @NonNull
  public final TextView tvSearchType;

  private ItemAirportEsearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llAirportName, @NonNull TextView tvDefaultCity,
      @NonNull TextView tvSearchType) {
    this.rootView = rootView;
    this.llAirportName = llAirportName;
    this.tvDefaultCity = tvDefaultCity;
    this.tvSearchType = tvSearchType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAirportEsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAirportEsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent.
    // The parent still supplies layout params, and attaching happens explicitly afterwards.
    View root = inflater.inflate(R.layout.item_airport_esearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAirportEsearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ll_airport_name, tv_default_city, tv_search_type, and id is
    // overwritten before each one. If tv_default_city is absent, the break leaves id at
    // R.id.tv_default_city, the error names that view, and tv_search_type is never searched.
    missingId: {
      id = R.id.ll_airport_name;
      LinearLayout llAirportName = ViewBindings.findChildViewById(rootView, id);
      if (llAirportName == null) {
        break missingId;
      }

      id = R.id.tv_default_city;
      TextView tvDefaultCity = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultCity == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchType == null) {
        break missingId;
      }

      return new ItemAirportEsearchBinding((ConstraintLayout) rootView, llAirportName,
          tvDefaultCity, tvSearchType);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
