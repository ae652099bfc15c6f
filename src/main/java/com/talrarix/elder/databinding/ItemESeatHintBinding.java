/*
 * Wraps the item_e_seat_hint layout, which exposes no view fields and carries one bindable
 * SeatHintModel. The parameterless inflate and bind overloads forward DataBindingUtil's default
 * component to the deprecated overloads. Those overloads pass the layout id to ViewDataBinding to
 * build the concrete subclass. Views change only through setSeatHintModel, which a subclass
 * implements.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.model.seat.SeatHintModel;
import com.talrarix.elder.R;

/**
 * Binding for the item_e_seat_hint layout.
 */
public abstract class ItemESeatHintBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setSeatHintModel and returned as is by getSeatHintModel, so it
   * is null until a model is set.
   */
  @Bindable
  protected SeatHintModel mSeatHintModel;

  /**
   * No view arguments are taken here, because the layout's single view is kept privately by the
   * subclass.
   */
  protected ItemESeatHintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * A subclass must store the model, mark it dirty and schedule a rebind so the item's icon and
   * text are refreshed.
   */
  public abstract void setSeatHintModel(@Nullable SeatHintModel seatHintModel);

  @Nullable
  public SeatHintModel getSeatHintModel() {
    return mSeatHintModel;
  }

  @NonNull
  public static ItemESeatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemESeatHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemESeatHintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemESeatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ItemESeatHintBinding>inflateInternal(inflater, R.layout.item_e_seat_hint, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemESeatHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemESeatHintBinding>inflateInternal(inflater, R.layout.item_e_seat_hint, null, false, component);
  }

  @Deprecated
  public static ItemESeatHintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_e_seat_hint.
    return (ItemESeatHintBinding)bind(component, view, R.layout.item_e_seat_hint);
  }
}
