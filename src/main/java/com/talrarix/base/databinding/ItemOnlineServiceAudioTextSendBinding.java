/*
 * Wraps the inflated audio-and-text send row, whose root is a LinearLayout, and exposes eight of
 * its child views as final fields so callers do not call findViewById again. Either inflate
 * overload reads the layout and hands the root to bind. bind resolves every child by id and passes
 * them all to the private constructor, and it can also be called on its own with a root view
 * inflated elsewhere. After construction the object holds nothing but these view references.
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

public final class ItemOnlineServiceAudioTextSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ShapeImageView, so the view with id iv_headPortrait must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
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

  /**
   * For the same reason, the view with id tv_text has to be an EmojiTextView.
   */
  @NonNull
  public final EmojiTextView tvText;

  @NonNull
  public final TextView tvVoiceInfo;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private ItemOnlineServiceAudioTextSendBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeImageView ivHeadPortrait, @NonNull ImageView ivLoadFailure,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llVoice, @NonNull ProgressBar pbImage,
      @NonNull TextView tvPickUpDate, @NonNull EmojiTextView tvText,
      @NonNull TextView tvVoiceInfo) {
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

  /**
   * Narrows the return type of ViewBinding.getRoot to LinearLayout, so callers get the concrete
   * root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineServiceAudioTextSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineServiceAudioTextSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use a non-null parent to build layout params of the
    // matching type. Attaching is left to the explicit addView below, which means a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_online_service_audio_text_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineServiceAudioTextSendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_headPortrait;
      // findChildViewById searches only the views beneath rootView, not rootView itself, and
      // returns null when nothing there has the id.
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

      // The cast assumes rootView is the layout's root LinearLayout; any other kind of view ends
      // in ClassCastException.
      return new ItemOnlineServiceAudioTextSendBinding((LinearLayout) rootView, ivHeadPortrait,
          ivLoadFailure, ivVoice, llVoice, pbImage, tvPickUpDate, tvText, tvVoiceInfo);
    }
    // getResourceName turns the integer id into a "package:type/entry" name, so a missing tv_text
    // is reported as "<package>:id/tv_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
