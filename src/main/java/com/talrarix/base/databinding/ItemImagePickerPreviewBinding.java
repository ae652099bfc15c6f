/*
 * Wraps the image picker preview item layout, a FrameLayout holding a play icon and a zoomable
 * PhotoView, and hands callers typed references to both children. Callers either inflate the
 * layout through one of the two inflate overloads, which both end in bind, or call bind on a view
 * they already inflated. bind resolves the children once and fails at once if either is absent, so
 * a binding never holds a null view.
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
import com.talrarix.base.common.photoview.PhotoView;

public final class ItemImagePickerPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImagePickerPlay;

  @NonNull
  public final PhotoView ivPickerImage;

  private ItemImagePickerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivImagePickerPlay, @NonNull PhotoView ivPickerImage) {
    this.rootView = rootView;
    this.ivImagePickerPlay = ivImagePickerPlay;
    this.ivPickerImage = ivPickerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params. Attaching is
    // done by hand below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image_picker_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_image_picker_play;
      ImageView ivImagePickerPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivImagePickerPlay == null) {
        break missingId;
      }

      id = R.id.iv_picker_image;
      PhotoView ivPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemImagePickerPreviewBinding((FrameLayout) rootView, ivImagePickerPlay,
          ivPickerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
