/*
 * Wraps the item_epassenger_cardinfo layout, exposing its root RelativeLayout, a plain TextView
 * and a MarqueeTextView. The inflate overloads delegate to bind, which looks up both children in a
 * fixed order. It then either builds the instance or throws, naming the first child it could not
 * find.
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

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;

public final class ItemEpassengerCardinfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvPassengerCardno;

  @NonNull
  public final MarqueeTextView tvWarnInfo;

  private ItemEpassengerCardinfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvPassengerCardno, @NonNull MarqueeTextView tvWarnInfo) {
    this.rootView = rootView;
    this.tvPassengerCardno = tvPassengerCardno;
    this.tvWarnInfo = tvWarnInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpassengerCardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpassengerCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epassenger_cardinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpassengerCardinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tv_passenger_cardno;
      // Checked first: if this view is absent, tv_warn_info is never searched and the error names
      // tv_passenger_cardno.
      TextView tvPassengerCardno = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerCardno == null) {
        break missingId;
      }

      id = R.id.tv_warn_info;
      // The result is assigned to a MarqueeTextView, so a view with this id but of another class
      // fails with ClassCastException rather than the missing-view error.
      MarqueeTextView tvWarnInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnInfo == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast needs the layout's root to be a
      // RelativeLayout.
      return new ItemEpassengerCardinfoBinding((RelativeLayout) rootView, tvPassengerCardno,
          tvWarnInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
