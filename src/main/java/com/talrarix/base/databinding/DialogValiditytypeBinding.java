/*
 * Wraps the inflated dialog_validitytype layout, a RelativeLayout root, with its three text views
 * held as final fields. Both inflate methods end in bind, and bind also works on a root that was
 * inflated elsewhere. Each child is looked up by id in turn. The first one missing stops the
 * search and raises a NullPointerException with that id's resource name, so no partly filled
 * binding is ever returned.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

/**
 * Holds the views of dialog_validitytype: the long-term and non-long-term choices and cancel.
 */
public final class DialogValiditytypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLongTerm;

  @NonNull
  public final TextView tvNonLongTerm;

  @NonNull
  public final TextView tvCancel;

  private DialogValiditytypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvLongTerm,
      @NonNull TextView tvNonLongTerm, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvLongTerm = tvLongTerm;
    this.tvNonLongTerm = tvNonLongTerm;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValiditytypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValiditytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation so bind receives the layout's own root, not the parent;
    // attaching happens afterwards.
    View root = inflater.inflate(R.layout.dialog_validitytype, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValiditytypeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The root view passed to bind must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new DialogValiditytypeBinding((RelativeLayout) rootView, tvLongTerm, tvNonLongTerm,
          tvCancel);
    }
    // At this point id is the child that failed the lookup. For example, if tv_non_long_term is
    // absent, tv_long_term was found and the message names tv_non_long_term.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
