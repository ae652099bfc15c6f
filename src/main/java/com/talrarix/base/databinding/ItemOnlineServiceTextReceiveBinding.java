/*
 * Binds the text-receive row layout, rooted in a LinearLayout, to five typed children, including
 * an EmojiTextView for the message text. Both inflate overloads funnel into bind with the freshly
 * inflated root. bind walks the required ids in a fixed order and throws on the first miss;
 * otherwise it hands every reference to the private constructor. The resulting object only holds
 * those references.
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
import com.vanniktech.emoji.EmojiTextView;

public final class ItemOnlineServiceTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar here is a plain ImageView, so iv_headPortrait may be any ImageView.
   */
  @NonNull
  public final ImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  /**
   * The lookup for tv_text is assigned straight to this type, so the view with that id must be an
   * EmojiTextView or bind throws ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvText;

  private ItemOnlineServiceTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ProgressBar pbImage, @NonNull TextView tvPickUpDate, @NonNull EmojiTextView tvText) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
    this.tvText = tvText;
  }

  /**
   * Returns the same LinearLayout that bind cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation. When attachToParent is true,
    // parent must be non-null, because it receives the root through addView.
    View root = inflater.inflate(R.layout.item_online_service_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceTextReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labeled block skips the return, so control only reaches the exception
    // code below when a lookup yielded null.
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

      id = R.id.tv_pick_up_date;
      TextView tvPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      EmojiTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Building the instance here requires that rootView is a LinearLayout.
      return new ItemOnlineServiceTextReceiveBinding((LinearLayout) rootView, ivHeadPortrait,
          ivLoadFailure, pbImage, tvPickUpDate, tvText);
    }
    // For example, if tv_text is absent, this produces "Missing required view with ID:
    // <package>:id/tv_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
