/*
 * Binds the item_e_common_passenger_child layout, whose whole tree is a single TextLayout, so bind
 * does no child lookup and both fields hold that same root object.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemECommonPassengerChildBinding implements ViewBinding {
  @NonNull
  private final TextLayout rootView;

  @NonNull
  public final TextLayout clPassport;

  private ItemECommonPassengerChildBinding(@NonNull TextLayout rootView,
      @NonNull TextLayout clPassport) {
    this.rootView = rootView;
    this.clPassport = clPassport;
  }

  @Override
  @NonNull
  public TextLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonPassengerChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonPassengerChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_e_common_passenger_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonPassengerChildBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, since casting null never throws, and
    // the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // clPassport and rootView are the same instance; a root that is not a TextLayout throws
    // ClassCastException here.
    TextLayout clPassport = (TextLayout) rootView;

    return new ItemECommonPassengerChildBinding((TextLayout) rootView, clPassport);
  }
}
