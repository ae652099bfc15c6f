/*
 * Wraps a layout whose root is a RelativeLayout and which holds one required TextView,
 * tvEmptyPassenger. Both inflate overloads funnel into bind, which looks that child up by id and
 * fails if it is absent.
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

public final class LayoutEemptyPassengerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmptyPassenger;

  private LayoutEemptyPassengerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvEmptyPassenger) {
    this.rootView = rootView;
    this.tvEmptyPassenger = tvEmptyPassenger;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEemptyPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEemptyPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets parent's layout params, then adds it by hand
    // when asked; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_eempty_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEemptyPassengerBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block ends either in a return or in a break that falls through to the error. id
    // is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.tv_empty_passenger;
      TextView tvEmptyPassenger = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPassenger == null) {
        break missingId;
      }

      return new LayoutEemptyPassengerBinding((RelativeLayout) rootView, tvEmptyPassenger);
    }
    // Turns the id into its resource name, so the message names the missing view instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
