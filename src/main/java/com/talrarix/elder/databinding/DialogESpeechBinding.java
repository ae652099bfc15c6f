/*
 * View binding for the dialog_e_speech layout, holding the root ConstraintLayout and seven child
 * views found by id. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * each required id in a fixed order and builds the holder only when all of them are present. At
 * the first absent id it stops and throws a NullPointerException naming that resource, so a layout
 * that drops or renames one of these ids fails at bind time, not when the field is first used.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;

/**
 * A view binding class for the layout file {@code R.layout.dialog_e_speech}.
 */
public final class DialogESpeechBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageButton ivClose;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvSpeech;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private DialogESpeechBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull ImageButton ivClose, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llBottom, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvSpeech) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.ivVoice = ivVoice;
    this.llBottom = llBottom;
    this.scrollView = scrollView;
    this.tvSpeech = tvSpeech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogESpeechBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached; the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogESpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below. The parent
    // still supplies layout params for the root, and when attachToParent is true the parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_e_speech, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogESpeechBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed, which the error path turns into a
    // resource name.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, so reaching the return means
    // all seven views were found.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_speech;
      TextView tvSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeech == null) {
        break missingId;
      }

      // The cast expects the view passed in to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogESpeechBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, ivClose,
          ivVoice, llBottom, scrollView, tvSpeech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "Missing required view with ID:
    // com.talrarix.elder:id/tv_speech".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
