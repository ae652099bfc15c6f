/*
 * Binds layout_e_check_in_change_seat_bottom, a LinearLayout root that holds two AirButtons, a
 * RecyclerView and a SpeechView and is itself exposed as llBottomSheet. inflate builds the tree
 * and defers to bind, which resolves each child by id in order and throws at the first one that is
 * missing.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;
import com.talrarix.elder.speech.widget.SpeechView;

public final class LayoutECheckInChangeSeatBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AirButton btnCheckinCancel;

  @NonNull
  public final AirButton btnCheckinSubmit;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView recyclerViewCheckinPassanger;

  @NonNull
  public final SpeechView speechView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private LayoutECheckInChangeSeatBottomBinding(@NonNull LinearLayout rootView,
      @NonNull AirButton btnCheckinCancel, @NonNull AirButton btnCheckinSubmit,
      @NonNull LinearLayout llBottomSheet, @NonNull RecyclerView recyclerViewCheckinPassanger,
      @NonNull SpeechView speechView) {
    this.rootView = rootView;
    this.btnCheckinCancel = btnCheckinCancel;
    this.btnCheckinSubmit = btnCheckinSubmit;
    this.llBottomSheet = llBottomSheet;
    this.recyclerViewCheckinPassanger = recyclerViewCheckinPassanger;
    this.speechView = speechView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutECheckInChangeSeatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutECheckInChangeSeatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching afterwards keeps the parent's layout params while leaving the
    // add to this method; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_e_check_in_change_seat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutECheckInChangeSeatBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in the order cancel, submit, recycler, speech view; when more than one view is
      // missing, the message names only the first.
      id = R.id.btn_checkin_cancel;
      AirButton btnCheckinCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckinCancel == null) {
        break missingId;
      }

      id = R.id.btn_checkin_submit;
      AirButton btnCheckinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckinSubmit == null) {
        break missingId;
      }

      // The sheet needs no lookup because it is the root, so the cast fails with
      // ClassCastException if the layout's root is another type.
      LinearLayout llBottomSheet = (LinearLayout) rootView;

      id = R.id.recycler_view_checkin_passanger;
      // The lookup searches the root's descendants rather than the root itself, so the list may
      // sit at any depth below it.
      RecyclerView recyclerViewCheckinPassanger = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckinPassanger == null) {
        break missingId;
      }

      id = R.id.speech_view;
      SpeechView speechView = ViewBindings.findChildViewById(rootView, id);
      if (speechView == null) {
        break missingId;
      }

      return new LayoutECheckInChangeSeatBottomBinding((LinearLayout) rootView, btnCheckinCancel,
          btnCheckinSubmit, llBottomSheet, recyclerViewCheckinPassanger, speechView);
    }
    // This line is reached only after a break, and id still names the failed lookup, for example
    // R.id.speech_view when the first three views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
