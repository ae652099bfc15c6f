/*
 * Abstract data-binding class for layout_e_bottom_flight that holds the RadioGroup rgBottom and
 * the RadioButtons rbResultTime, rbResultPrice and rbResultDistance. Every static inflate and bind
 * overload resolves through ViewDataBinding with this layout id, substituting the default
 * component from DataBindingUtil where none is given. A generated subclass maps the views and
 * passes them to the constructor.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class LayoutEBottomFlightBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbResultDistance;

  @NonNull
  public final RadioButton rbResultPrice;

  @NonNull
  public final RadioButton rbResultTime;

  @NonNull
  public final RadioGroup rgBottom;

  /**
   * Fields are assigned once here from views the subclass has already mapped; _localFieldCount
   * goes straight to ViewDataBinding.
   */
  protected LayoutEBottomFlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbResultDistance, RadioButton rbResultPrice, RadioButton rbResultTime,
      RadioGroup rgBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbResultDistance = rbResultDistance;
    this.rbResultPrice = rbResultPrice;
    this.rbResultTime = rbResultTime;
    this.rgBottom = rgBottom;
  }

  @NonNull
  public static LayoutEBottomFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component stored on DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEBottomFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutEBottomFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the generated binding, with the type
    // argument fixing the result type.
    return ViewDataBinding.<LayoutEBottomFlightBinding>inflateInternal(inflater, R.layout.layout_e_bottom_flight, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static LayoutEBottomFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEBottomFlightBinding>inflateInternal(inflater, R.layout.layout_e_bottom_flight, null, false, component);
  }

  public static LayoutEBottomFlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEBottomFlightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library resolves for this view and layout id.
    return (LayoutEBottomFlightBinding)bind(component, view, R.layout.layout_e_bottom_flight);
  }
}
