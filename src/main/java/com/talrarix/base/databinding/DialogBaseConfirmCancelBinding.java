/*
 * Binds the dialog_base_confirm_cancel layout to five typed views: a bottom LinearLayout, cancel
 * and confirm TextViews, a title TextView and a TextViewFixed message. The inflate overloads
 * inflate the layout and hand its root to bind. bind walks the ids in a fixed order; it stops and
 * throws at the first id not found, or else wraps all five in a new binding.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.ui.textview.TextViewFixed;

public final class DialogBaseConfirmCancelBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextViewFixed tvMsginfo;

  private DialogBaseConfirmCancelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull TextView tvCancle, @NonNull TextView tvConfirm,
      @NonNull TextView tvInfoTitle, @NonNull TextViewFixed tvMsginfo) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvInfoTitle = tvInfoTitle;
    this.tvMsginfo = tvMsginfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseConfirmCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseConfirmCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so this call
    // returns the layout root; with a null parent and true, addView would be called on null.
    View root = inflater.inflate(R.layout.dialog_base_confirm_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseConfirmCancelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.ll_bottom;
      // Each step reassigns id before the lookup so that, on a break, id identifies the view that
      // was not found.
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_info_title;
      TextView tvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_msginfo;
      TextViewFixed tvMsginfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMsginfo == null) {
        break missingId;
      }

      return new DialogBaseConfirmCancelBinding((LinearLayout) rootView, llBottom, tvCancle,
          tvConfirm, tvInfoTitle, tvMsginfo);
    }
    // A missing view is reported as NullPointerException rather than a layout-specific exception,
    // so callers catching this failure must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
