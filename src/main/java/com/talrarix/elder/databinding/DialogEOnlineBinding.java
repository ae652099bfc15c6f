/*
 * Holds direct references to the views of dialog_e_online without data binding. inflate builds the
 * tree and hands its root to bind, which looks up each required child by id and either returns a
 * filled instance or throws naming the first id it could not find. The constructor is private, so
 * instances come only from bind, and since bind checks each lookup for null before constructing,
 * every field is non-null once an object exists.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

public final class DialogEOnlineBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOnlineService;

  @NonNull
  public final TextView tvOutlineService;

  @NonNull
  public final TextView tvTelPhone;

  @NonNull
  public final View viewMatchParent;

  private DialogEOnlineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCancel,
      @NonNull TextView tvOnlineService, @NonNull TextView tvOutlineService,
      @NonNull TextView tvTelPhone, @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvCancel = tvCancel;
    this.tvOnlineService = tvOnlineService;
    this.tvOutlineService = tvOutlineService;
    this.tvTelPhone = tvTelPhone;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so the root's XML layout params are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterward, so bind always
    // receives the inflated root itself rather than the parent that inflating with attach true
    // would return.
    View root = inflater.inflate(R.layout.dialog_e_online, parent, false);
    // With attachToParent true, parent must be non-null; a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEOnlineBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after an early exit it names the view that was
    // missing.
    int id;
    // Each lookup breaks out of this block on null; the return inside it runs only when all six
    // views are found, in the order listed.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_online_service;
      TextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      id = R.id.tv_outline_service;
      TextView tvOutlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlineService == null) {
        break missingId;
      }

      id = R.id.tv_tel_phone;
      TextView tvTelPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTelPhone == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if a view with another root
      // type is passed.
      return new DialogEOnlineBinding((RelativeLayout) rootView, layoutContent, tvCancel,
          tvOnlineService, tvOutlineService, tvTelPhone, viewMatchParent);
    }
    // Example: if tv_cancel is absent, id still equals R.id.tv_cancel here and its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
