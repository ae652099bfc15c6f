/*
 * Binds the views of dialog_e_check_in_success_hint (an action button, an ECheckBoxInstruction and
 * a close icon) to typed fields. Each inflate overload ends in bind. bind resolves the three ids
 * in order and throws a NullPointerException naming the first one that is missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.checkbox.ECheckBoxInstruction;

/**
 * View binding for dialog_e_check_in_success_hint.
 */
public final class DialogECheckInSuccessHintBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDoing;

  @NonNull
  public final ECheckBoxInstruction cbAgreeInstruction;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only bind calls this, and only with views it has found.
   */
  private DialogECheckInSuccessHintBinding(@NonNull View rootView, @NonNull Button btnDoing,
      @NonNull ECheckBoxInstruction cbAgreeInstruction, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btnDoing = btnDoing;
    this.cbAgreeInstruction = cbAgreeInstruction;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent; the caller adds it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogECheckInSuccessHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false; the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_e_check_in_success_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogECheckInSuccessHintBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // Lookups go btn_doing, cb_agree_instruction, iv_close; when two are absent, the earlier one
      // is named.
      id = R.id.btn_doing;
      Button btnDoing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoing == null) {
        break missingId;
      }

      id = R.id.cb_agree_instruction;
      // The generic lookup casts at this assignment, so a view of the wrong class with this id
      // throws ClassCastException.
      ECheckBoxInstruction cbAgreeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeInstruction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogECheckInSuccessHintBinding((View) rootView, btnDoing, cbAgreeInstruction,
          ivClose);
    }
    // For example, a missing iv_close leaves id at R.id.iv_close, and its full resource name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
