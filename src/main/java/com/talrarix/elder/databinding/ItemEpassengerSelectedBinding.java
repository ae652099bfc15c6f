/*
 * Wraps the item_epassenger_selected layout, giving typed access to its root RelativeLayout and
 * six children: two ImageViews, three TextViews and a MarqueeTextView. Callers inflate through one
 * of the two inflate overloads or pass an existing view to bind. Every path ends in bind, which
 * resolves the six ids one after another and either returns a fully filled binding or throws.
 * Fields are final and set once in the private constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemEpassengerSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivPassengerDelete;

  @NonNull
  public final TextView tvPassengerCardno;

  @NonNull
  public final TextView tvPassengerMemberno;

  @NonNull
  public final MarqueeTextView tvPassengerName;

  @NonNull
  public final TextView tvPassengerType;

  private ItemEpassengerSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ImageView ivPassengerDelete,
      @NonNull TextView tvPassengerCardno, @NonNull TextView tvPassengerMemberno,
      @NonNull MarqueeTextView tvPassengerName, @NonNull TextView tvPassengerType) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivPassengerDelete = ivPassengerDelete;
    this.tvPassengerCardno = tvPassengerCardno;
    this.tvPassengerMemberno = tvPassengerMemberno;
    this.tvPassengerName = tvPassengerName;
    this.tvPassengerType = tvPassengerType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpassengerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpassengerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, so the
    // inflater returns the layout's own root for bind rather than the parent.
    View root = inflater.inflate(R.layout.item_epassenger_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpassengerSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups follow the field order. With ivArrow and ivPassengerDelete found but
      // tv_passenger_cardno absent, the block exits with id set to R.id.tv_passenger_cardno, and
      // the last three ids are never searched.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_passenger_delete;
      ImageView ivPassengerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPassengerDelete == null) {
        break missingId;
      }

      id = R.id.tv_passenger_cardno;
      TextView tvPassengerCardno = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerCardno == null) {
        break missingId;
      }

      id = R.id.tv_passenger_memberno;
      TextView tvPassengerMemberno = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerMemberno == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      // Assigned as MarqueeTextView, so a view with this id but of another type throws
      // ClassCastException instead of reaching the missing-view message.
      MarqueeTextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      id = R.id.tv_passenger_type;
      TextView tvPassengerType = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerType == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a RelativeLayout for the
      // cast.
      return new ItemEpassengerSelectedBinding((RelativeLayout) rootView, ivArrow,
          ivPassengerDelete, tvPassengerCardno, tvPassengerMemberno, tvPassengerName,
          tvPassengerType);
    }
    // getResourceName converts the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
