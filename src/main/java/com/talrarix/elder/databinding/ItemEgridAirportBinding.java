/*
 * Wraps the item_egrid_airport layout, exposing its root RelativeLayout and the tvAirportName
 * TextView. The one-argument inflate delegates with no parent, and the three-argument one inflates
 * and attaches only if asked. Both hand the view to bind, which finds the child and builds the
 * instance.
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

import com.talrarix.elder.R;

public final class ItemEgridAirportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAirportName;

  private ItemEgridAirportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAirportName) {
    this.rootView = rootView;
    this.tvAirportName = tvAirportName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEgridAirportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEgridAirportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while the parent still supplies layout
    // params. The addView below attaches only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_egrid_airport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEgridAirportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_airport_name;
      // The lookup searches the views below rootView. If no view has this id, the block is left
      // with id still set to it.
      TextView tvAirportName = ViewBindings.findChildViewById(rootView, id);
      if (tvAirportName == null) {
        break missingId;
      }

      return new ItemEgridAirportBinding((RelativeLayout) rootView, tvAirportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
