/*
 * Holds direct references to the views of the check-in seat bottom layout, each found once when
 * the binding is built. inflate inflates the layout unattached, adds it to the parent if asked,
 * then passes the root to bind. bind looks up each required child by id in a fixed order, stops at
 * the first one absent and throws an exception naming it. The root itself also serves as
 * clBottomSheet.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.base.common.widget.AirButton;
import com.talrarix.elder.R;
import com.talrarix.elder.checkin.gridview.DragGridView;
import com.talrarix.elder.speech.widget.SpeechView;

public final class LayoutECheckInSeatBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AirButton btnCheckinSubmit;

  /**
   * Same object as rootView, because bind casts the root rather than searching its children.
   */
  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final DragGridView dragGridView;

  @NonNull
  public final ImageView ivDownUp;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final RecyclerView recyclerViewCheckinPassanger;

  @NonNull
  public final SpeechView speechView;

  @NonNull
  public final TextView tvCheckInSeatHint;

  private LayoutECheckInSeatBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirButton btnCheckinSubmit, @NonNull ConstraintLayout clBottomSheet,
      @NonNull DragGridView dragGridView, @NonNull ImageView ivDownUp,
      @NonNull LinearLayout llBottomSheet, @NonNull RecyclerView recyclerViewCheckinPassanger,
      @NonNull SpeechView speechView, @NonNull TextView tvCheckInSeatHint) {
    this.rootView = rootView;
    this.btnCheckinSubmit = btnCheckinSubmit;
    this.clBottomSheet = clBottomSheet;
    this.dragGridView = dragGridView;
    this.ivDownUp = ivDownUp;
    this.llBottomSheet = llBottomSheet;
    this.recyclerViewCheckinPassanger = recyclerViewCheckinPassanger;
    this.speechView = speechView;
    this.tvCheckInSeatHint = tvCheckInSeatHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutECheckInSeatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutECheckInSeatBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards means bind always receives this layout's
    // own root rather than the parent. The parent still supplies layout parameters. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_e_check_in_seat_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutECheckInSeatBottomBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below. Reaching the return
    // means every view was found.
    missingId: {
      id = R.id.btn_checkin_submit;
      AirButton btnCheckinSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckinSubmit == null) {
        break missingId;
      }

      // Takes the root itself with no lookup. A root that is not a ConstraintLayout fails here
      // with ClassCastException.
      ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;

      id = R.id.drag_grid_view;
      DragGridView dragGridView = ViewBindings.findChildViewById(rootView, id);
      if (dragGridView == null) {
        break missingId;
      }

      id = R.id.iv_down_up;
      ImageView ivDownUp = ViewBindings.findChildViewById(rootView, id);
      if (ivDownUp == null) {
        break missingId;
      }

      id = R.id.ll_bottom_sheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.recycler_view_checkin_passanger;
      RecyclerView recyclerViewCheckinPassanger = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckinPassanger == null) {
        break missingId;
      }

      id = R.id.speech_view;
      SpeechView speechView = ViewBindings.findChildViewById(rootView, id);
      if (speechView == null) {
        break missingId;
      }

      id = R.id.tv_check_in_seat_hint;
      TextView tvCheckInSeatHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInSeatHint == null) {
        break missingId;
      }

      // Every public field is non-null here because each lookup above was checked.
      return new LayoutECheckInSeatBottomBinding((ConstraintLayout) rootView, btnCheckinSubmit,
          clBottomSheet, dragGridView, ivDownUp, llBottomSheet, recyclerViewCheckinPassanger,
          speechView, tvCheckInSeatHint);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partial binding, because every field is declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
