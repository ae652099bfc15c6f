/*
 * Wraps a layout whose root is a RelativeLayout and which holds two required TextViews, tvBackFlag
 * and tvGoFlightinfo. Both inflate overloads funnel into bind. bind looks the two views up in
 * order and builds the binding only if both are found; otherwise it throws with the name of the
 * first missing id.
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

public final class LayoutEflightLastinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvBackFlag;

  @NonNull
  public final TextView tvGoFlightinfo;

  private LayoutEflightLastinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvBackFlag, @NonNull TextView tvGoFlightinfo) {
    this.rootView = rootView;
    this.tvBackFlag = tvBackFlag;
    this.tvGoFlightinfo = tvGoFlightinfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEflightLastinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEflightLastinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below; a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_eflight_lastinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEflightLastinfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. For example, if
    // tv_back_flag is found but tv_go_flightinfo is not, the error names tv_go_flightinfo.
    missingId: {
      id = R.id.tv_back_flag;
      TextView tvBackFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvBackFlag == null) {
        break missingId;
      }

      id = R.id.tv_go_flightinfo;
      TextView tvGoFlightinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoFlightinfo == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails unless the root is a
      // RelativeLayout.
      return new LayoutEflightLastinfoBinding((RelativeLayout) rootView, tvBackFlag,
          tvGoFlightinfo);
    }
    // The resource name gives a readable id in the message rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
