/*
 * Wraps the item_eflight_headdate layout so callers reach its root RelativeLayout and its one
 * TextView through typed fields. Both inflate overloads end in bind, which looks the child up
 * once, and the private constructor only stores what bind found.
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

public final class ItemEflightHeaddateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCalendar;

  private ItemEflightHeaddateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCalendar) {
    this.rootView = rootView;
    this.tvCalendar = tvCalendar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEflightHeaddateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEflightHeaddateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed in with attachment set to false, so the inflater takes layout params
    // from the parent without adding the view; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_eflight_headdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEflightHeaddateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      return new ItemEflightHeaddateBinding((RelativeLayout) rootView, tvCalendar);
    }
    // The id left over from the failed lookup is turned into its resource name, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
