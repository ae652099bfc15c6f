/*
 * Binds the activity_web_base layout: a RelativeLayout root holding a toolbar LinearLayout, a
 * content LinearLayout, an AppBarLayout, a second bottom LinearLayout and a ProgressBar. inflate
 * creates the tree and delegates to bind. bind resolves the five children by id in declaration
 * order and builds the binding only when all are present. Instances are immutable: every field is
 * final and set once in the private constructor.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final LinearLayout llContentWeb;

  @NonNull
  public final AppBarLayout llWebviewBottom;

  @NonNull
  public final LinearLayout llWebviewBottomOver;

  @NonNull
  public final ProgressBar pbLoading;

  private ActivityWebBaseBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutToolbar, @NonNull LinearLayout llContentWeb,
      @NonNull AppBarLayout llWebviewBottom, @NonNull LinearLayout llWebviewBottomOver,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.llContentWeb = llContentWeb;
    this.llWebviewBottom = llWebviewBottom;
    this.llWebviewBottomOver = llWebviewBottomOver;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the root take parent's LayoutParams without
    // being added, so the result is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_web_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBaseBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // The labeled block is a single exit for failures: each break skips the return and falls to
    // the throw with id still holding the lookup that failed.
    missingId: {
      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.ll_content_web;
      LinearLayout llContentWeb = ViewBindings.findChildViewById(rootView, id);
      if (llContentWeb == null) {
        break missingId;
      }

      id = R.id.ll_webview_bottom;
      AppBarLayout llWebviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewBottom == null) {
        break missingId;
      }

      id = R.id.ll_webview_bottom_over;
      LinearLayout llWebviewBottomOver = ViewBindings.findChildViewById(rootView, id);
      if (llWebviewBottomOver == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      return new ActivityWebBaseBinding((RelativeLayout) rootView, layoutToolbar, llContentWeb,
          llWebviewBottom, llWebviewBottomOver, pbLoading);
    }
    // Example: if layout_toolbar and ll_content_web are found but ll_webview_bottom is absent, id
    // is R.id.ll_webview_bottom when the break fires, so the message names that entry; later
    // missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
