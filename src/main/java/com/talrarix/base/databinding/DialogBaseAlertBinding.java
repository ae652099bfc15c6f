/*
 * Binds the dialog_base_alert layout to final fields. The layout is a LinearLayout root with a
 * confirm TextView, a title TextView and a TextViewFixed message. inflate builds the tree and
 * passes its root to bind. bind returns a binding only when all three children are found, and
 * otherwise throws naming the first missing id.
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

public final class DialogBaseAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextViewFixed tvMsginfo;

  private DialogBaseAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvInfoTitle, @NonNull TextViewFixed tvMsginfo) {
    this.rootView = rootView;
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
  public static DialogBaseAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers without a container; the dialog root stays detached and has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_base_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseAlertBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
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

      // Lookup order is tv_confirm, tv_info_title, tv_msginfo. If both title and message are
      // missing, only tv_info_title is reported, because the first break ends the search.
      return new DialogBaseAlertBinding((LinearLayout) rootView, tvConfirm, tvInfoTitle, tvMsginfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
