/*
 * Binds the image-send row layout, rooted in a LinearLayout, to five child views held in final
 * fields. The three-argument inflate inflates the layout, adds it to parent on request, and passes
 * the root to bind. bind looks up each child by id and either builds the instance or throws for
 * the first child it cannot find. The one-argument inflate is shorthand for a detached root with
 * no parent.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.ui.imageview.ShapeImageView;

public final class ItemOnlineServiceImageSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both the avatar and the image are ShapeImageView in this row, so the views with ids
   * iv_headPortrait and iv_image must be that class for the lookups in bind to assign without a
   * ClassCastException.
   */
  @NonNull
  public final ShapeImageView ivHeadPortrait;

  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  private ItemOnlineServiceImageSendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivHeadPortrait, @NonNull ShapeImageView ivImage,
      @NonNull ImageView ivLoadFailure, @NonNull ProgressBar pbImage,
      @NonNull TextView tvPickUpDate) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivImage = ivImage;
    this.ivLoadFailure = ivLoadFailure;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static ItemOnlineServiceImageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceImageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, even when attachToParent is true, so that addView below
    // attaches it exactly once.
    View root = inflater.inflate(R.layout.item_online_service_image_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceImageSendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookup order here only decides which id gets reported when several views are missing.
    missingId: {
      id = R.id.iv_headPortrait;
      ShapeImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_loadFailure;
      ImageView ivLoadFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailure == null) {
        break missingId;
      }

      id = R.id.pb_image;
      ProgressBar pbImage = ViewBindings.findChildViewById(rootView, id);
      if (pbImage == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_date;
      TextView tvPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDate == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null. rootView itself must be a
      // LinearLayout for this cast.
      return new ItemOnlineServiceImageSendBinding((LinearLayout) rootView, ivHeadPortrait, ivImage,
          ivLoadFailure, pbImage, tvPickUpDate);
    }
    // The message carries the resource name, for example "<package>:id/iv_image", rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
