/*
 * Wraps the image picker's selected-image item, a FrameLayout with a delete icon over a
 * ShapeImageView, and exposes both as public final fields. Both inflate overloads pass through
 * bind. bind looks up the two children by ID in a fixed order and either builds the binding or
 * throws, so an instance never holds a null view.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public final class ItemImagePickerSelectedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ShapeImageView ivImageSelect;

  private ItemImagePickerSelectedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivDelete, @NonNull ShapeImageView ivImageSelect) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivImageSelect = ivImageSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets the layout params of the new root. The root is added to
    // the parent afterwards and only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_image_picker_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerSelectedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_image_select;
      ShapeImageView ivImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelect == null) {
        break missingId;
      }

      return new ItemImagePickerSelectedBinding((FrameLayout) rootView, ivDelete, ivImageSelect);
    }
    // id still holds the last ID tried, so the message names the first child that was not found.
    // For example, a layout that has the delete icon but lacks iv_image_select reports
    // iv_image_select.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
