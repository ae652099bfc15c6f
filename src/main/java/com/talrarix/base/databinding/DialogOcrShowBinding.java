/*
 * Wraps the inflated dialog_ocr_show layout, a LinearLayout root, together with its five required
 * children held as final fields. Callers either use one of the inflate methods, which always end
 * in bind, or hand an already inflated root straight to bind. bind looks up each child by id in a
 * fixed order and stops at the first one it cannot find. In that case it throws a
 * NullPointerException naming that id, so a binding object exists only when all five views are
 * present.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;
import com.talrarix.base.R;

/**
 * Holds the views of dialog_ocr_show: the photo to crop, the crop frame and the cancel, rotate and confirm buttons.
 */
public final class DialogOcrShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GestureImageView ivCropViewer;

  @NonNull
  public final CropAreaView ivCropArea;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivConfirm;

  private DialogOcrShowBinding(@NonNull LinearLayout rootView, @NonNull GestureImageView
      ivCropViewer, @NonNull CropAreaView ivCropArea, @NonNull ImageView ivCancel, @NonNull
      ImageView ivRotate, @NonNull ImageView ivConfirm) {
    this.rootView = rootView;
    this.ivCropViewer = ivCropViewer;
    this.ivCropArea = ivCropArea;
    this.ivCancel = ivCancel;
    this.ivRotate = ivRotate;
    this.ivConfirm = ivConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOcrShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOcrShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false. The view is added afterwards, so
    // bind always gets the layout root and never the parent.
    View root = inflater.inflate(R.layout.dialog_ocr_show, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOcrShowBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_crop_viewer;
      GestureImageView ivCropViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivCropViewer == null) {
        break missingId;
      }

      id = R.id.iv_crop_area;
      CropAreaView ivCropArea = ViewBindings.findChildViewById(rootView, id);
      if (ivCropArea == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      ImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogOcrShowBinding((LinearLayout) rootView, ivCropViewer, ivCropArea, ivCancel,
          ivRotate, ivConfirm);
    }
    // id still holds the last id assigned, which is the first one not found. getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
