/*
 * Binds the item_e_checkin_seat_num layout, a LinearLayout root with a single required TextView,
 * tvSeatNum. inflate builds the tree and bind resolves that one child, so the missing-view error
 * can name only tv_seat_num.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ItemECheckinSeatNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSeatNum;

  private ItemECheckinSeatNumBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSeatNum) {
    this.rootView = rootView;
    this.tvSeatNum = tvSeatNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECheckinSeatNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECheckinSeatNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false lets the root take layout params suited to parent
    // without being added to it. With attachToParent true, the root is added right after instead.
    View root = inflater.inflate(R.layout.item_e_checkin_seat_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECheckinSeatNumBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.tv_seat_num;
      TextView tvSeatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatNum == null) {
        break missingId;
      }

      return new ItemECheckinSeatNumBinding((LinearLayout) rootView, tvSeatNum);
    }
    // id still holds tv_seat_num here, the only id checked, and its resource name becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
