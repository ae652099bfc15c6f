/*
 * Binds the footer row of the check-in history list and exposes its one button, btnMoreCheckIn.
 * inflate builds R.layout.item_e_check_in_history_footer and passes the result to bind, which
 * looks up the button by id and fails fast if it is absent.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;

public final class ItemECheckInHistoryFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirButton btnMoreCheckIn;

  private ItemECheckInHistoryFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirButton btnMoreCheckIn) {
    this.rootView = rootView;
    this.btnMoreCheckIn = btnMoreCheckIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECheckInHistoryFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECheckInHistoryFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so parent only supplies layout params, then adds the view
    // by hand. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_e_check_in_history_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECheckInHistoryFooterBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block to the throw below, which names the absent id; when
    // the button is found, the method returns early.
    missingId: {
      id = R.id.btn_more_check_in;
      AirButton btnMoreCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreCheckIn == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout.
      return new ItemECheckInHistoryFooterBinding((ConstraintLayout) rootView, btnMoreCheckIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
