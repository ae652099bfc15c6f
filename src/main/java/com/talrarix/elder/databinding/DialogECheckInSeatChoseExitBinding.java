/*
 * Binds the views of dialog_e_check_in_seat_chose_exit: an action button, an ECheckBoxInstruction,
 * a close icon, a loading ProgressBar and a WebView. inflate builds the view tree and passes it to
 * bind, which looks the five ids up in a fixed order. bind either returns a binding with every
 * field set or throws for the first missing id.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.talrarix.elder.common.ui.view.checkbox.ECheckBoxInstruction;

/**
 * View binding for dialog_e_check_in_seat_chose_exit.
 */
public final class DialogECheckInSeatChoseExitBinding implements ViewBinding {
  /**
   * The root is typed as a plain View and returned unchanged by getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnDoing;

  @NonNull
  public final ECheckBoxInstruction cbAgreeInstruction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final WebView webView;

  private DialogECheckInSeatChoseExitBinding(@NonNull View rootView, @NonNull Button btnDoing,
      @NonNull ECheckBoxInstruction cbAgreeInstruction, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressLoading, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnDoing = btnDoing;
    this.cbAgreeInstruction = cbAgreeInstruction;
    this.ivClose = ivClose;
    this.progressLoading = progressLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogECheckInSeatChoseExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogECheckInSeatChoseExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_e_check_in_seat_chose_exit, parent, false);
    // Attaching is done here, not by the inflater, so parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogECheckInSeatChoseExitBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the lookup that failed.
    int id;
    missingId: {
      // The order is btn_doing, cb_agree_instruction, iv_close, progress_loading, web_view; the
      // first absent id ends the block.
      id = R.id.btn_doing;
      Button btnDoing = ViewBindings.findChildViewById(rootView, id);
      if (btnDoing == null) {
        break missingId;
      }

      id = R.id.cb_agree_instruction;
      // A view with this id but of another class throws ClassCastException at this assignment.
      ECheckBoxInstruction cbAgreeInstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeInstruction == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_loading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all five views were found.
      return new DialogECheckInSeatChoseExitBinding((View) rootView, btnDoing, cbAgreeInstruction,
          ivClose, progressLoading, webView);
    }
    // For example, with web_view absent, id is still R.id.web_view when the block breaks, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
