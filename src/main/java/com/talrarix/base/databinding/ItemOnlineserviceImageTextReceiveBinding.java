/*
 * Binds the image-and-text receive row, whose root is a RelativeLayout rather than a LinearLayout,
 * to six child views: an avatar, a failure icon, a progress bar and three text fields. The inflate
 * overloads produce the root view and pass it to bind. bind resolves each child by id and throws
 * on the first missing one, otherwise it builds the instance through the private constructor. bind
 * can also wrap a root view inflated elsewhere.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ItemOnlineserviceImageTextReceiveBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot and the cast in bind both rely on the layout's root being
   * that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ProgressBar pbImage;

  /**
   * tv_content, tv_pick_up_date and tv_title all resolve to plain TextView, so any TextView
   * subclass in the layout is accepted.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPickUpDate;

  @NonNull
  public final TextView tvTitle;

  private ItemOnlineserviceImageTextReceiveBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ProgressBar pbImage, @NonNull TextView tvContent, @NonNull TextView tvPickUpDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.pbImage = pbImage;
    this.tvContent = tvContent;
    this.tvPickUpDate = tvPickUpDate;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, which lets callers use RelativeLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attach.
   */
  @NonNull
  public static ItemOnlineserviceImageTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineserviceImageTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only its layout params here, and attaching is done separately below. A
    // true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_onlineservice_image_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineserviceImageTextReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The six lookups run in this order, and the first null result decides which id appears in the
    // exception.
    missingId: {
      id = R.id.iv_headPortrait;
      ImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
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

      // Like the other lookups, this searches only beneath rootView, so a root view that itself
      // carries tv_content would not be found.
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_date;
      TextView tvPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all six children non-null. A root view that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemOnlineserviceImageTextReceiveBinding((RelativeLayout) rootView, ivHeadPortrait,
          ivLoadFailure, pbImage, tvContent, tvPickUpDate, tvTitle);
    }
    // For example, a missing tv_title gives "Missing required view with ID:
    // <package>:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
