/*
 * Binds the item_travel_video layout. inflate turns the layout into views and hands the root to
 * bind. bind finds the play button and thumbnail by id, treats the root frame itself as container,
 * and keeps all of them in final fields. A missing child stops binding with a NullPointerException
 * naming that id, so a caller gets either a fully filled binding or none.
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

public final class ItemTravelVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivThumb;

  private ItemTravelVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull FrameLayout container, @NonNull ImageView ivThumb) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.container = container;
    this.ivThumb = ivThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent only to build layout params for root;
    // attaching happens below, so root is added at most once.
    View root = inflater.inflate(R.layout.item_travel_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn_play;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // container is the root view itself, not a looked-up child, so this cast requires the
      // layout's root to be a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      return new ItemTravelVideoBinding((FrameLayout) rootView, btnPlay, container, ivThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
