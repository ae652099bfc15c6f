/*
 * Binds the dialog_validitytype layout through plain view binding. inflate creates the view tree
 * and can add it to a parent. bind finds the cancel, long-term and non-long-term TextViews under
 * the root by id, and builds the binding only if all three exist. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

public final class DialogValiditytypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLongTerm;

  @NonNull
  public final TextView tvNonLongTerm;

  private DialogValiditytypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvLongTerm, @NonNull TextView tvNonLongTerm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLongTerm = tvLongTerm;
    this.tvNonLongTerm = tvNonLongTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValiditytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValiditytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand. When attachToParent is true,
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_validitytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValiditytypeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labelled block early keeps the id of the lookup that failed. For example, if
    // tv_long_term is absent, id still equals R.id.tv_long_term when the resource name is built
    // for the message.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_long_term;
      TextView tvLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTerm == null) {
        break missingId;
      }

      id = R.id.tv_non_long_term;
      TextView tvNonLongTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvNonLongTerm == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DialogValiditytypeBinding((RelativeLayout) rootView, tvCancel, tvLongTerm,
          tvNonLongTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
