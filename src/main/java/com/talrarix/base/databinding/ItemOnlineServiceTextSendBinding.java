/*
 * Binds the text-send row layout, rooted in a LinearLayout, to five child views. A ShapeImageView
 * holds the avatar and an EmojiTextView holds the text. inflate turns the layout resource into a
 * view tree and hands its root to bind, which resolves children by id and builds the instance only
 * when none are missing. bind also works on a root inflated by other means, as long as it has the
 * same structure.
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
import com.vanniktech.emoji.EmojiTextView;

public final class ItemOnlineServiceTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the receive row, the avatar here must be a ShapeImageView, or the lookup assignment in
   * bind fails.
   */
  @NonNull
  public final ShapeImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  @NonNull
  public final EmojiTextView tvText;

  /**
   * Private, so instances only come from bind with every argument already checked against null.
   */
  private ItemOnlineServiceTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ProgressBar pbImage, @NonNull TextView tvPickUpDate, @NonNull EmojiTextView tvText) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means a true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_online_service_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceTextSendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // id is updated before each lookup so that, after a break, it names exactly the child that was
    // missing.
    missingId: {
      id = R.id.iv_headPortrait;
      ShapeImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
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

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemOnlineServiceTextSendBinding((LinearLayout) rootView, ivHeadPortrait,
          ivLoadFailure, pbImage, tvPickUpDate, tvText);
    }
    // The resource name is resolved through rootView's Resources, giving a readable
    // "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
