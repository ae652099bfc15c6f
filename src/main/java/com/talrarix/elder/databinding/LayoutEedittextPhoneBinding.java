/*
 * Holds typed references to the five views of R.layout.layout_eedittext_phone: an edit field, its
 * bottom line, a title, an error text and tvPhoneArea. Static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and bind wraps a view that already shows it through
 * ViewDataBinding.bind. The shorter overloads fill in the default DataBindingComponent and a null
 * parent where needed, so every path reaches one of the two deprecated forms. Instances come from
 * a subclass, whose constructor passes the views already cast.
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

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.EditTextBase;
import com.talrarix.elder.R;

public abstract class LayoutEedittextPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase etContent;

  @NonNull
  public final EditLineBaseView lineBottom;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvPhoneArea;

  @NonNull
  public final TextView tvTitle;

  protected LayoutEedittextPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditTextBase etContent, EditLineBaseView lineBottom,
      TextView tvErrorTip, TextView tvPhoneArea, TextView tvTitle) {
    // The base class receives the binding component, the root and the local field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and stored exactly as passed, so the parameter order is the only link
    // between a view and its field.
    this.etContent = etContent;
    this.lineBottom = lineBottom;
    this.tvErrorTip = tvErrorTip;
    this.tvPhoneArea = tvPhoneArea;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEedittextPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEedittextPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the component is filled in; the parent and attach flag pass through unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and returns the binding it builds, typed here as this
    // class.
    return ViewDataBinding.<LayoutEedittextPhoneBinding>inflateInternal(inflater, R.layout.layout_eedittext_phone, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attach set to false.
    return ViewDataBinding.<LayoutEedittextPhoneBinding>inflateInternal(inflater, R.layout.layout_eedittext_phone, null, false, component);
  }

  public static LayoutEedittextPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEedittextPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding built for the existing view and narrows it with a
    // cast.
    return (LayoutEedittextPhoneBinding)bind(component, view, R.layout.layout_eedittext_phone);
  }
}
