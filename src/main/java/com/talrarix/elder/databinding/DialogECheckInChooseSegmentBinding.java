/*
 * Gives typed access to the views of dialog_e_check_in_choose_segment: a confirm button, close and
 * tip icons, a RecyclerView and a full-size view, under a root of plain View type. inflate always
 * goes through bind, which checks the five ids in order and throws on the first one missing. As a
 * result, a returned binding has every field non-null.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

/**
 * View binding for dialog_e_check_in_choose_segment.
 */
public final class DialogECheckInChooseSegmentBinding implements ViewBinding {
  /**
   * The root is declared as a plain View, so no root type is assumed and bind needs no cast check.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View viewMatchParent;

  private DialogECheckInChooseSegmentBinding(@NonNull View rootView, @NonNull Button btnConfirm,
      @NonNull ImageView ivClose, @NonNull ImageView ivTip, @NonNull RecyclerView recyclerView,
      @NonNull View viewMatchParent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivTip = ivTip;
    this.recyclerView = recyclerView;
    this.viewMatchParent = viewMatchParent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogECheckInChooseSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; if attaching is requested, the addView below does it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_e_check_in_choose_segment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogECheckInChooseSegmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // The order is btn_confirm, iv_close, iv_tip, recycler_view, view_match_parent. A layout
      // missing both iv_tip and recycler_view reports iv_tip, the earlier one.
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_match_parent;
      View viewMatchParent = ViewBindings.findChildViewById(rootView, id);
      if (viewMatchParent == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new DialogECheckInChooseSegmentBinding((View) rootView, btnConfirm, ivClose, ivTip,
          recyclerView, viewMatchParent);
    }
    // The error is a NullPointerException whose message ends in the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
