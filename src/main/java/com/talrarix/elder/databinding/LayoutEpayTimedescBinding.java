/*
 * Typed binding for layout_epay_timedesc that exposes a single TextView, tvContent. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which creates the matching
 * binding. Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the @Deprecated ones that take it explicitly.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the layout_epay_timedesc layout.
 */
public abstract class LayoutEpayTimedescBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * tvContent is assigned once here; the subclass resolves it before calling in.
   */
  protected LayoutEpayTimedescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static LayoutEpayTimedescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root, or whether root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEpayTimedescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEpayTimedescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEpayTimedescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEpayTimedescBinding>inflateInternal(inflater, R.layout.layout_epay_timedesc, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEpayTimedescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root with no parent layout parameters.
    return ViewDataBinding.<LayoutEpayTimedescBinding>inflateInternal(inflater, R.layout.layout_epay_timedesc, null, false, component);
  }

  @Deprecated
  public static LayoutEpayTimedescBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id having selected this binding type for view.
    return (LayoutEpayTimedescBinding)bind(component, view, R.layout.layout_epay_timedesc);
  }
}
