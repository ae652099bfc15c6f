/*
 * View binding for dialog_ebank_validate, whose LinearLayout root holds an image and three text
 * views: confirm, title and message. Both inflate overloads create the tree detached and pass it
 * to bind. bind resolves the four ids in the order image, confirm, title, message. It either
 * returns a full holder or throws a NullPointerException naming the first id it could not find.
 */
package com.talrarix.elder.databinding;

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

import com.talrarix.elder.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_ebank_validate}.
 */
public final class DialogEbankValidateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankInfo;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvMsginfo;

  /**
   * Private, so every instance comes from bind with all four views non-null.
   */
  private DialogEbankValidateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBankInfo,
      @NonNull TextView tvConfirm, @NonNull TextView tvInfoTitle, @NonNull TextView tvMsginfo) {
    this.rootView = rootView;
    this.ivBankInfo = ivBankInfo;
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
  public static DialogEbankValidateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbankValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater; attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.dialog_ebank_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbankValidateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the missing view, which the code
    // after the block reports.
    missingId: {
      id = R.id.iv_bank_info;
      ImageView ivBankInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivBankInfo == null) {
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
      TextView tvMsginfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMsginfo == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, or it throws ClassCastException.
      return new DialogEbankValidateBinding((LinearLayout) rootView, ivBankInfo, tvConfirm,
          tvInfoTitle, tvMsginfo);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
