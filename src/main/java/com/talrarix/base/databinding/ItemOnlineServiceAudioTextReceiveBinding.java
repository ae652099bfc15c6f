/*
 * Binds the received message row that carries both a voice bubble and an EmojiTextView for text,
 * together with avatar, progress bar, failure icon and date views, all under a LinearLayout root.
 * Callers either inflate it through an inflate overload or bind an existing view. Both paths run
 * the same eight ordered ID lookups in bind and produce a binding only when every child exists.
 * The fields are public and final, so callers read views directly from the returned instance.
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

public final class ItemOnlineServiceAudioTextReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHeadPortrait;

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

  /**
   * tvText is typed as an EmojiTextView from the emoji library, so the layout must declare that
   * class for tv_text or bind fails with ClassCastException.
   */
  @NonNull
  public final EmojiTextView tvText;

  @NonNull
  public final TextView tvVoiceInfo;

  private ItemOnlineServiceAudioTextReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llVoice, @NonNull ProgressBar pbImage,
      @NonNull TextView tvPickUpDate, @NonNull EmojiTextView tvText, @NonNull TextView tvVoiceInfo) {
    this.rootView = rootView;
    this.ivHeadPortrait = ivHeadPortrait;
    this.ivLoadFailure = ivLoadFailure;
    this.ivVoice = ivVoice;
    this.llVoice = llVoice;
    this.pbImage = pbImage;
    this.tvPickUpDate = tvPickUpDate;
    this.tvText = tvText;
    this.tvVoiceInfo = tvVoiceInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceAudioTextReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the row gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceAudioTextReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here. Attaching is done by hand, so bind always receives the row's
    // own root, and passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_service_audio_text_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceAudioTextReceiveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The order of lookups decides which ID is reported when several children are absent. For
    // example, a row missing both tv_text and tv_voice_info reports tv_text.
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

      id = R.id.tv_text;
      EmojiTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_voice_info;
      TextView tvVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceInfo == null) {
        break missingId;
      }

      return new ItemOnlineServiceAudioTextReceiveBinding((LinearLayout) rootView, ivHeadPortrait,
          ivLoadFailure, ivVoice, llVoice, pbImage, tvPickUpDate, tvText, tvVoiceInfo);
    }
    // getResourceName turns the int ID into its package-qualified name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
