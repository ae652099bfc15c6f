/*
 * Data-binding class for the item_e_flight_dynamics_result layout, which exposes ten views as
 * public fields. Two of them, the start and end terminal views, are typed as MarqueeTextView
 * rather than plain TextView. The static factories all forward this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass provides the
 * views through the protected constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.common.ui.textview.MarqueeTextView;
import com.talrarix.elder.R;
import com.talrarix.elder.speech.widget.SpeechView;

public abstract class ItemEObteRixResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFlightDynFollow;

  @NonNull
  public final SpeechView speechview;

  @NonNull
  public final MarqueeTextView tvEndTermail;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFlightDynDate;

  @NonNull
  public final TextView tvFlightModel;

  @NonNull
  public final TextView tvFlightStatus;

  @NonNull
  public final MarqueeTextView tvStartTermail;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTimeDistance;

  /**
   * The views must arrive in this parameter order, because a subclass passes them by position and
   * mixing two TextViews up would only show up as wrong content at run time.
   */
  protected ItemEObteRixResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFlightDynFollow, SpeechView speechview, MarqueeTextView tvEndTermail,
      TextView tvEndTime, TextView tvFlightDynDate, TextView tvFlightModel, TextView tvFlightStatus,
      MarqueeTextView tvStartTermail, TextView tvStartTime, TextView tvTimeDistance) {
    super(_bindingComponent, _root, _localFieldCount);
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

  @NonNull
  public static ItemEObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and then goes through the deprecated four-argument overload, so
    // every inflate ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemEObteRixResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemEObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts whatever the library builds for item_e_flight_dynamics_result to
    // this class.
    return ViewDataBinding.<ItemEObteRixResultBinding>inflateInternal(inflater, R.layout.item_e_flight_dynamics_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemEObteRixResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemEObteRixResultBinding>inflateInternal(inflater, R.layout.item_e_flight_dynamics_result, null, false, component);
  }

  public static ItemEObteRixResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEObteRixResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view belonging to item_e_flight_dynamics_result, because the library
    // picks the binding from the layout id passed here.
    return (ItemEObteRixResultBinding)bind(component, view, R.layout.item_e_flight_dynamics_result);
  }
}
