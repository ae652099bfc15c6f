/*
 * Binds layout_toast_base to typed fields: inflate inflates the layout and passes its root to
 * bind, which finds an ImageView and a TextView by id and wraps them with the LinearLayout root. A
 * missing id raises NullPointerException naming that id.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class LayoutToastBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final TextView message;

  private LayoutToastBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull LinearLayout layoutRoot, @NonNull TextView message) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.layoutRoot = layoutRoot;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToastBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toast_base, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // No lookup here: layoutRoot is rootView itself cast to LinearLayout, so it and getRoot()
      // return the same object, and a root of another type throws ClassCastException.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // This is a platform id, not one from com.talrarix.base.R, so the layout must declare it as
      // @android:id/message.
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutToastBaseBinding((LinearLayout) rootView, ivStatus, layoutRoot, message);
    }
    // After a break, id holds the failing id; for the platform id the name reads
    // android:id/message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
