/*
 * Binds the image-receive row layout, rooted in a LinearLayout, to five typed child references.
 * inflate reads the layout, optionally attaches it, and then delegates to bind. bind fetches each
 * child by id, stops at the first one that is absent, and builds the instance only when all five
 * exist. Callers that already hold an inflated root can call bind directly.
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

public final class ItemOnlineServiceImageReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a plain ImageView, unlike ivImage, so any ImageView or subclass with id
   * iv_headPortrait is accepted.
   */
  @NonNull
  public final ImageView ivHeadPortrait;

  /**
   * The view with id iv_image must be a ShapeImageView, or bind fails with ClassCastException when
   * it assigns the lookup result.
   */
  @NonNull
  public final ShapeImageView ivImage;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  private ItemOnlineServiceImageReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ShapeImageView ivImage,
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
   * Inflates with no parent, so the root gets default layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemOnlineServiceImageReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceImageReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through the addView below, and
    // with attachToParent true and parent null that addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_online_service_image_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceImageReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup jumps past this block while id still holds the id that was not found. For
    // example, if pb_image is absent, id equals R.id.pb_image when the exception is built.
    missingId: {
      id = R.id.iv_headPortrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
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

      // Every child has been found by this point; the cast still requires the bound view to be a
      // LinearLayout.
      return new ItemOnlineServiceImageReceiveBinding((LinearLayout) rootView, ivHeadPortrait,
          ivImage, ivLoadFailure, pbImage, tvPickUpDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
