/*
 * Gives typed access to the views of the fragment_e_travel layout and to its two bindable values,
 * a HomeTravelCountModel and a ToolbarModel. The static inflate methods build an instance by
 * inflating that layout, and the bind methods wrap a view that is already inflated.
 * FragmentETravelBindingImpl supplies the setters, which store the models and schedule a rebind.
 * The views are fixed at construction, while the models can be replaced at any time and read back
 * through the getters.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.base.databinding.DialogLoadingBinding;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;
import com.talrarix.elder.common.model.travel.HomeTravelCountModel;

public abstract class FragmentETravelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTravelInfo;

  /**
   * Binding object for the included loading dialog layout rather than a view; its pending work
   * runs after this binding's own view updates.
   */
  @NonNull
  public final DialogLoadingBinding dialogLoading;

  @NonNull
  public final ImageView ivQuestion;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding object for the included toolbar layout rather than a view; mToolbarModel is pushed
   * into it when this binding executes.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvCityCount;

  @NonNull
  public final TextView tvCityCountName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationName;

  @NonNull
  public final TextView tvFlightFrequency;

  @NonNull
  public final TextView tvFlightFrequencyName;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageDesc;

  /**
   * Backs getCountModel and may be null, in which case the five count text views receive null text
   * on the next binding pass.
   */
  @Bindable
  protected HomeTravelCountModel mCountModel;

  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * Every view and included binding is located before this call, so the fields are final and are
   * not reassigned afterwards.
   */
  protected FragmentETravelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clTravelInfo, DialogLoadingBinding dialogLoading, ImageView ivQuestion,
      NestedScrollView nestedScrollView, RecyclerView recyclerView, LayoutEToolbarBinding toolbar,
      TextView tvCityCount, TextView tvCityCountName, TextView tvDuration,
      TextView tvDurationName, TextView tvFlightFrequency, TextView tvFlightFrequencyName,
      TextView tvMileage, TextView tvMileageDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTravelInfo = clTravelInfo;
    this.dialogLoading = dialogLoading;
    this.ivQuestion = ivQuestion;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCityCount = tvCityCount;
    this.tvCityCountName = tvCityCountName;
    this.tvDuration = tvDuration;
    this.tvDurationName = tvDurationName;
    this.tvFlightFrequency = tvFlightFrequency;
    this.tvFlightFrequencyName = tvFlightFrequencyName;
    this.tvMileage = tvMileage;
    this.tvMileageDesc = tvMileageDesc;
  }

  /**
   * Stores the model and schedules a rebind, so the text views change only when the pending
   * bindings execute, not during this call.
   */
  public abstract void setCountModel(@Nullable HomeTravelCountModel countModel);

  @Nullable
  public HomeTravelCountModel getCountModel() {
    return mCountModel;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static FragmentETravelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a custom component can only be passed through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentETravelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentETravelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_e_travel instead of inflating a new one, and
    // that view must come from this layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentETravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentETravelBinding>inflateInternal(inflater, R.layout.fragment_e_travel, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentETravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentETravelBinding>inflateInternal(inflater, R.layout.fragment_e_travel, null, false, component);
  }

  @Deprecated
  public static FragmentETravelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentETravelBinding)bind(component, view, R.layout.fragment_e_travel);
  }
}
