/*
 * Gives typed access to the sent voice message row. This is a LinearLayout whose children include
 * a ShapeImageView avatar, the voice bubble with its icon and info text, a progress bar, a failure
 * icon and a date label. Both inflate overloads end in bind. bind finds each of the seven children
 * by ID in a fixed order and returns a binding only when all exist, so every public field is
 * non-null.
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

public final class ItemOnlineServiceAudioSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The avatar is a ShapeImageView here, while the receive-row bindings type it as a plain
   * ImageView.
   */
  @NonNull
  public final ShapeImageView ivHeadPortrait;

  @NonNull
  public final ImageView ivLoadFailure;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar pbImage;

  @NonNull
  public final TextView tvPickUpDate;

  @NonNull
  public final TextView tvVoiceInfo;

  private ItemOnlineServiceAudioSendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llVoice, @NonNull ProgressBar pbImage,
      @NonNull TextView tvPickUpDate, @NonNull TextView tvVoiceInfo) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
    this.tvVoiceInfo = tvVoiceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceAudioSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceAudioSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The row is attached below when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_online_service_audio_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceAudioSendBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each step sets id before its lookup, so breaking out leaves id pointing at the first missing
    // child. With all seven children present, the block returns and the throw is never reached.
    missingId: {
      id = R.id.iv_headPortrait;
      // findChildViewById searches rootView's descendants. The declared type must match the view
      // in the layout, or the assignment fails with ClassCastException.
      ShapeImageView ivHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortrait == null) {
        break missingId;
      }

      id = R.id.iv_loadFailure;
      ImageView ivLoadFailure = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadFailure == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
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

      id = R.id.tv_voice_info;
      TextView tvVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which must be the layout's root type.
      return new ItemOnlineServiceAudioSendBinding((LinearLayout) rootView, ivHeadPortrait,
          ivLoadFailure, ivVoice, llVoice, pbImage, tvPickUpDate, tvVoiceInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
