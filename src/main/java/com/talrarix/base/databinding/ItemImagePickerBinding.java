/*
 * Binds the item_image_picker layout, a FrameLayout root with two ImageViews, four TextViews and
 * one plain View, all required. inflate creates the tree and bind resolves each child by id in a
 * fixed order, stopping at the first one not found with an exception naming it. slItem is not a
 * child lookup but the root itself cast to FrameLayout, so slItem and getRoot are the same view.
 * Once built, every field is final and non-null, so callers can set text or images on the views
 * directly.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ItemImagePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPickerImage;

  @NonNull
  public final ImageView ivPickerSelect;

  /**
   * This is the same object as rootView, exposed publicly since rootView itself is private and
   * reachable only through getRoot.
   */
  @NonNull
  public final FrameLayout slItem;

  @NonNull
  public final TextView tvPickerGif;

  @NonNull
  public final TextView tvPickerSelect;

  @NonNull
  public final TextView tvPickerTakePhoto;

  @NonNull
  public final TextView tvPickerVideoDuration;

  @NonNull
  public final View viewMask;

  private ItemImagePickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPickerImage,
      @NonNull ImageView ivPickerSelect, @NonNull FrameLayout slItem, @NonNull TextView tvPickerGif,
      @NonNull TextView tvPickerSelect, @NonNull TextView tvPickerTakePhoto,
      @NonNull TextView tvPickerVideoDuration, @NonNull View viewMask) {
    this.rootView = rootView;
    this.ivPickerImage = ivPickerImage;
    this.ivPickerSelect = ivPickerSelect;
    this.slItem = slItem;
    this.tvPickerGif = tvPickerGif;
    this.tvPickerSelect = tvPickerSelect;
    this.tvPickerTakePhoto = tvPickerTakePhoto;
    this.tvPickerVideoDuration = tvPickerVideoDuration;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that fit the
    // parent and keeps the return value the root itself. The attach happens below only when
    // requested.
    View root = inflater.inflate(R.layout.item_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    // Check order decides which name is reported. If iv_picker_select and view_mask are both
    // absent, the break at iv_picker_select leaves its id in id, so that name is thrown.
    missingId: {
      id = R.id.iv_picker_image;
      ImageView ivPickerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerImage == null) {
        break missingId;
      }

      id = R.id.iv_picker_select;
      ImageView ivPickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivPickerSelect == null) {
        break missingId;
      }

      // The cast happens partway through the lookups. A root that is not a FrameLayout passes the
      // two ImageView lookups and then throws ClassCastException before any TextView is checked.
      FrameLayout slItem = (FrameLayout) rootView;

      id = R.id.tv_picker_gif;
      TextView tvPickerGif = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerGif == null) {
        break missingId;
      }

      id = R.id.tv_picker_select;
      TextView tvPickerSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerSelect == null) {
        break missingId;
      }

      id = R.id.tv_picker_take_photo;
      TextView tvPickerTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_picker_video_duration;
      TextView tvPickerVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerVideoDuration == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Argument order must match the constructor's. The four TextViews share a type, so swapping
      // two of them would still compile.
      return new ItemImagePickerBinding((FrameLayout) rootView, ivPickerImage, ivPickerSelect,
          slItem, tvPickerGif, tvPickerSelect, tvPickerTakePhoto, tvPickerVideoDuration, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
