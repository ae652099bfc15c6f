/*
 * Wraps the view tree of the item_e_common_contacts layout as a ViewBinding, with typed references
 * to its email row, phone row, selector image and two text views. Either inflate overload builds
 * the tree and hands its root to bind, and bind can also be called on a tree that already exists.
 * All paths end in the private constructor, so every field is final and set once. bind checks the
 * children in a fixed order and throws at the first one it cannot find rather than returning a
 * partial binding.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.layout.PhoneShowLayout;
import com.talrarix.base.common.layout.TextLayout;
import com.talrarix.elder.R;

public final class ItemECommonContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextLayout clEmail;

  @NonNull
  public final PhoneShowLayout clPhone;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final TextView tvContactsName;

  @NonNull
  public final TextView tvEdit;

  private ItemECommonContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLayout clEmail, @NonNull PhoneShowLayout clPhone, @NonNull ImageView ivSelector,
      @NonNull TextView tvContactsName, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.clEmail = clEmail;
    this.clPhone = clPhone;
    this.ivSelector = ivSelector;
    this.tvContactsName = tvContactsName;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemECommonContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemECommonContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attach stays false
    // here; the view is added on the next lines only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_e_common_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemECommonContactsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_email;
      TextLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.cl_phone;
      PhoneShowLayout clPhone = ViewBindings.findChildViewById(rootView, id);
      if (clPhone == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name;
      TextView tvContactsName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactsName == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the cast expects rootView to be this layout's
      // ConstraintLayout root and throws ClassCastException for any other view type.
      return new ItemECommonContactsBinding((ConstraintLayout) rootView, clEmail, clPhone,
          ivSelector, tvContactsName, tvEdit);
    }
    // Example: if both cl_phone and tv_edit are absent, the cl_phone check breaks first, so id
    // still holds R.id.cl_phone and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
