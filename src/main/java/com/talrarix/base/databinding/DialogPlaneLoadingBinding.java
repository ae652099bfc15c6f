/*
 * Wraps the inflated dialog_plane_loading layout, a LinearLayout root, with its three image views
 * held as final fields. Both inflate methods finish in bind, which can also be called directly on
 * a root that is already inflated. bind requires all three children and throws a
 * NullPointerException naming the first missing id. Because of that, a successful call always
 * yields every field set.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;

/**
 * Holds the views of dialog_plane_loading: the flying plane and the two moving clouds.
 */
public final class DialogPlaneLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlaneFly;

  @NonNull
  public final ImageView ivBaiyun;

  @NonNull
  public final ImageView ivBaiyunTwo;

  private DialogPlaneLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPlaneFly,
      @NonNull ImageView ivBaiyun, @NonNull ImageView ivBaiyunTwo) {
    this.rootView = rootView;
    this.ivPlaneFly = ivPlaneFly;
    this.ivBaiyun = ivBaiyun;
    this.ivBaiyunTwo = ivBaiyunTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaneLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and keeps only its own layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaneLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout
    // root that bind expects. Attaching, if requested, is done by hand below.
    View root = inflater.inflate(R.layout.dialog_plane_loading, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaneLoadingBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.iv_plane_fly;
      ImageView ivPlaneFly = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaneFly == null) {
        break missingId;
      }

      id = R.id.iv_baiyun;
      ImageView ivBaiyun = ViewBindings.findChildViewById(rootView, id);
      if (ivBaiyun == null) {
        break missingId;
      }

      id = R.id.iv_baiyun_two;
      ImageView ivBaiyunTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivBaiyunTwo == null) {
        break missingId;
      }

      // Lookups run in the order plane, first cloud, second cloud. The root must be a LinearLayout
      // or this cast throws.
      return new DialogPlaneLoadingBinding((LinearLayout) rootView, ivPlaneFly, ivBaiyun,
          ivBaiyunTwo);
    }
    // Reached only through a break, when id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
