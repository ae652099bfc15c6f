/*
 * Binds layout_online_recorder, a ConstraintLayout with two AirButtons, a text field, a close
 * icon, a text label and a WaveLineView. inflate builds the tree and hands its root to bind. bind
 * looks up six children by id, reuses the root itself as clVoice, and passes everything to the
 * private constructor. Any absent child aborts binding with a NullPointerException naming the
 * first id that failed, so the fields of a returned binding are never null.
 */
package com.talrarix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.R;
import com.talrarix.base.common.widget.AirButton;
import com.talrarix.base.common.widget.WaveLineView;

public final class LayoutOnlineRecorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirButton btnCancel;

  @NonNull
  public final AirButton btnConfirm;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final EditText etRecord;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final WaveLineView waveLineView;

  private LayoutOnlineRecorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirButton btnCancel, @NonNull AirButton btnConfirm,
      @NonNull ConstraintLayout clVoice, @NonNull EditText etRecord, @NonNull ImageView ivClose,
      @NonNull TextView tvRecord, @NonNull WaveLineView waveLineView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.clVoice = clVoice;
    this.etRecord = etRecord;
    this.ivClose = ivClose;
    this.tvRecord = tvRecord;
    this.waveLineView = waveLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlineRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted only for layout params; adding root to parent is done below, under
    // attachToParent.
    View root = inflater.inflate(R.layout.layout_online_recorder, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true would fail here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineRecorderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run cancel, confirm, text field, close, label, wave; for example, if both iv_close
      // and wave_line_view are absent, the message names iv_close because it is tried first.
      id = R.id.btn_cancel;
      AirButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AirButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // clVoice is not searched for; it is the root, so getRoot() and clVoice return the same
      // view, and the cast fails unless the root is a ConstraintLayout.
      ConstraintLayout clVoice = (ConstraintLayout) rootView;

      id = R.id.et_record;
      EditText etRecord = ViewBindings.findChildViewById(rootView, id);
      if (etRecord == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.wave_line_view;
      WaveLineView waveLineView = ViewBindings.findChildViewById(rootView, id);
      if (waveLineView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field; both casts see the same object.
      return new LayoutOnlineRecorderBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          clVoice, etRecord, ivClose, tvRecord, waveLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
