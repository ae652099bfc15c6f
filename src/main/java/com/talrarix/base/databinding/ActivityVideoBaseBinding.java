/*
 * Binds the activity_video_base layout, whose root is a LinearLayout, to seven typed child fields:
 * a content ConstraintLayout, a back ImageView, a Toolbar, a TitleBarLayout, a left TextView, an
 * AutoLinesTextView title and a VideoView. Both inflate overloads lead into bind, so the lookup
 * and check rules live in one place. bind checks the children in a fixed order and either returns
 * a fully filled binding or throws, so callers can use every public field without null checks.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.layout.TitleBarLayout;
import com.talrarix.base.view.AutoLinesTextView;

import xyz.doikki.videoplayer.player.VideoView;

public final class ActivityVideoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TitleBarLayout toolbarLayout;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final AutoLinesTextView tvToolbarTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Private: bind is the only creator, and it passes only views it has already found non-null.
   */
  private ActivityVideoBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView ivToolbarBack,
      @NonNull Toolbar toolbar, @NonNull TitleBarLayout toolbarLayout, @NonNull TextView tvLeft,
      @NonNull AutoLinesTextView tvToolbarTitle, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivToolbarBack = ivToolbarBack;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvLeft = tvLeft;
    this.tvToolbarTitle = tvToolbarTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its root, which bind needs; if
    // attachToParent were passed through, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.activity_video_base, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so callers passing true must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.cl_content;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has the id.
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      TitleBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      AutoLinesTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a root of another type gives
      // ClassCastException even when all seven children exist.
      return new ActivityVideoBaseBinding((LinearLayout) rootView, clContent, ivToolbarBack,
          toolbar, toolbarLayout, tvLeft, tvToolbarTitle, videoView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
