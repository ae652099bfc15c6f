/*
 * Binds layout_base_travel_video. inflate builds the views from the layout and passes the root to
 * bind, which looks up the play button and thumbnail beneath it and stores them with the root
 * frame. If a child is absent, binding ends with a NullPointerException carrying that child's
 * resource name, so a returned binding always has both fields set.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class LayoutBaseTravelVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView ivThumb;

  private LayoutBaseTravelVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTravelVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseTravelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_base_travel_video, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseTravelVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // No field holds the root under a second name here; the cast requires a FrameLayout root and
      // throws ClassCastException otherwise.
      return new LayoutBaseTravelVideoBinding((FrameLayout) rootView, btnPlay, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
