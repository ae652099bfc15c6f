/*
 * Binds the activity_image_picker_crop layout: a bottom bar, the crop area and gesture viewer from
 * the gestures library, and two image views and two text views, all under a ConstraintLayout root.
 * inflate builds the view tree and bind resolves each child by id. The binding is returned only
 * when all seven children are present; otherwise bind throws a NullPointerException naming the
 * first missing id. The root is kept only in the private field returned by getRoot.
 */
package com.talrarix.base.databinding;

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

import com.talrarix.base.R;
import com.alexvasilkov.gestures.commons.CropAreaView;
import com.alexvasilkov.gestures.views.GestureImageView;

public final class ActivityImagePickerCropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CropAreaView ivCropArea;

  @NonNull
  public final GestureImageView ivCropViewer;

  @NonNull
  public final ImageView ivRestore;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private ActivityImagePickerCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull CropAreaView ivCropArea,
      @NonNull GestureImageView ivCropViewer, @NonNull ImageView ivRestore,
      @NonNull ImageView ivRotate, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivCropArea = ivCropArea;
    this.ivCropViewer = ivCropViewer;
    this.ivRestore = ivRestore;
    this.ivRotate = ivRotate;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePickerCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePickerCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind requires; the
    // parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_picker_crop, parent, false);
    // A true attachToParent needs a non-null parent, and the root is added only after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePickerCropBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every lookup, so after a break it names the first absent view. If
    // iv_crop_area is missing, the id reported is R.id.iv_crop_area even when views after it are
    // also missing.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_crop_area;
      CropAreaView ivCropArea = ViewBindings.findChildViewById(rootView, id);
      if (ivCropArea == null) {
        break missingId;
      }

      id = R.id.iv_crop_viewer;
      GestureImageView ivCropViewer = ViewBindings.findChildViewById(rootView, id);
      if (ivCropViewer == null) {
        break missingId;
      }

      id = R.id.iv_restore;
      ImageView ivRestore = ViewBindings.findChildViewById(rootView, id);
      if (ivRestore == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ActivityImagePickerCropBinding((ConstraintLayout) rootView, bottomBar, ivCropArea,
          ivCropViewer, ivRestore, ivRotate, tvCancel, tvConfirm);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
