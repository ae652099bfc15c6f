/*
 * Binds the item_base_share layout, whose LinearLayout root holds an icon ImageView and a title
 * TextView. inflate builds the views and hands the root to bind. bind checks iv_share_item_icon
 * first and tv_share_item_title second, so when both are absent the error names the icon.
 * llTravelHomeService is the root itself, taken by cast rather than by lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

public final class ItemBaseShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareItemIcon;

  @NonNull
  public final LinearLayout llTravelHomeService;

  @NonNull
  public final TextView tvShareItemTitle;

  private ItemBaseShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareItemIcon,
      @NonNull LinearLayout llTravelHomeService, @NonNull TextView tvShareItemTitle) {
    this.rootView = rootView;
    this.ivShareItemIcon = ivShareItemIcon;
    this.llTravelHomeService = llTravelHomeService;
    this.tvShareItemTitle = tvShareItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but not attaching keeps the return value the item root. When
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_base_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaseShareBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_share_item_icon;
      ImageView ivShareItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareItemIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after the icon
      // lookup has succeeded but before the title is checked.
      LinearLayout llTravelHomeService = (LinearLayout) rootView;

      id = R.id.tv_share_item_title;
      TextView tvShareItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareItemTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llTravelHomeService, so both fields refer to
      // one view.
      return new ItemBaseShareBinding((LinearLayout) rootView, ivShareItemIcon, llTravelHomeService,
          tvShareItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
