/*
 * Binds the views of the item_e_flight_dynamics_list_result layout to typed final fields, and the
 * layout's root must be a LinearLayout. The inflate overloads inflate that layout and pass the
 * root to bind, and a caller with a ready root can call bind itself. bind finds the ten children
 * in a fixed order, including a SpeechView and a ConstraintLayout. It throws as soon as one id is
 * not found, so a binding that is returned always has every field filled. The fields are set once
 * in the private constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrarix.elder.R;
import com.talrarix.elder.speech.widget.SpeechView;

public final class ItemEObteRixListResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clFlightDynFollow;

  @NonNull
  public final SpeechView speechview;

  @NonNull
  public final TextView tvEndTermail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlightDynDate;

  @NonNull
  public final TextView tvFlightModel;

  @NonNull
  public final TextView tvFlightStatus;

  @NonNull
  public final TextView tvStartTermail;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeDistance;

  /**
   * Private, so the only way in is bind, which has already checked that each argument is present.
   */
  private ItemEObteRixListResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clFlightDynFollow, @NonNull SpeechView speechview,
      @NonNull TextView tvEndTermail, @NonNull TextView tvEndTime,
      @NonNull TextView tvFlightDynDate, @NonNull TextView tvFlightModel,
      @NonNull TextView tvFlightStatus, @NonNull TextView tvStartTermail,
      @NonNull TextView tvStartTime, @NonNull TextView tvTimeDistance) {
    this.rootView = rootView;
    this.clFlightDynFollow = clFlightDynFollow;
    this.speechview = speechview;
    this.tvEndTermail = tvEndTermail;
    this.tvEndTime = tvEndTime;
    this.tvFlightDynDate = tvFlightDynDate;
    this.tvFlightModel = tvFlightModel;
    this.tvFlightStatus = tvFlightStatus;
    this.tvStartTermail = tvStartTermail;
    this.tvStartTime = tvStartTime;
    this.tvTimeDistance = tvTimeDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEObteRixListResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEObteRixListResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new root for bind and not
    // the parent, while the parent still supplies layout params. Attaching is done by hand
    // afterwards, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_e_flight_dynamics_list_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEObteRixListResultBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id in id before searching, and any null result breaks straight out of
    // this block, leaving id on the missing view and skipping the remaining lookups. For example,
    // if cl_flight_dyn_follow is found but speechview is missing, id stays R.id.speechview and the
    // exception reports that name.
    missingId: {
      id = R.id.cl_flight_dyn_follow;
      ConstraintLayout clFlightDynFollow = ViewBindings.findChildViewById(rootView, id);
      if (clFlightDynFollow == null) {
        break missingId;
      }

      id = R.id.speechview;
      SpeechView speechview = ViewBindings.findChildViewById(rootView, id);
      if (speechview == null) {
        break missingId;
      }

      id = R.id.tv_end_termail;
      TextView tvEndTermail = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTermail == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_flight_dyn_date;
      TextView tvFlightDynDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightDynDate == null) {
        break missingId;
      }

      id = R.id.tv_flight_model;
      TextView tvFlightModel = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightModel == null) {
        break missingId;
      }

      id = R.id.tv_flightStatus;
      TextView tvFlightStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFlightStatus == null) {
        break missingId;
      }

      id = R.id.tv_start_termail;
      TextView tvStartTermail = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTermail == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_time_distance;
      TextView tvTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDistance == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a root of another type throws ClassCastException
      // here even when all ten children were found.
      return new ItemEObteRixListResultBinding((LinearLayout) rootView, clFlightDynFollow,
          speechview, tvEndTermail, tvEndTime, tvFlightDynDate, tvFlightModel, tvFlightStatus,
          tvStartTermail, tvStartTime, tvTimeDistance);
    }
    // Reached only by a break, and turns the numeric id into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
