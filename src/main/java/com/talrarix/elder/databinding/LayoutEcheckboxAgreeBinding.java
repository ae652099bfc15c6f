/*
 * Declares the binding type for the agree-checkbox layout, which exposes its one CheckBox as a
 * final field and offers static factories. The one-argument and three-argument inflate overloads
 * fill in DataBindingUtil's default component. They then delegate to the component overloads,
 * which call inflateInternal with layout_echeckbox_agree. bind sends a view that is already
 * inflated through the library's bind with the same layout id and casts the result.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class LayoutEcheckboxAgreeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  /**
   * _localFieldCount is how many observable fields the concrete binding watches;
   * LayoutEcheckboxAgreeBindingImpl passes 0.
   */
  protected LayoutEcheckboxAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
  }

  @NonNull
  public static LayoutEcheckboxAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEcheckboxAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEcheckboxAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEcheckboxAgreeBinding>inflateInternal(inflater, R.layout.layout_echeckbox_agree, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEcheckboxAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view comes back detached and its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<LayoutEcheckboxAgreeBinding>inflateInternal(inflater, R.layout.layout_echeckbox_agree, null, false, component);
  }

  public static LayoutEcheckboxAgreeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEcheckboxAgreeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_echeckbox_agree, since the library picks
    // the binding class by that layout id.
    return (LayoutEcheckboxAgreeBinding)bind(component, view, R.layout.layout_echeckbox_agree);
  }
}
