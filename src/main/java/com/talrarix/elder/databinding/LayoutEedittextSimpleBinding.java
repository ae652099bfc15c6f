/*
 * Holds typed references to three views of R.layout.layout_eedittext_simple: etContent, tvTitle
 * and viewLine. Static inflate overloads build the layout through ViewDataBinding.inflateInternal,
 * and bind wraps a view that already shows it through ViewDataBinding.bind. The shorter overloads
 * supply the default DataBindingComponent and, where missing, a null parent with no attach.
 * Instances come from a subclass, which passes the views already cast.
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

public abstract class LayoutEedittextSimpleBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase etContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final EditLineBaseView viewLine;

  protected LayoutEedittextSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBase etContent, TextView tvTitle, EditLineBaseView viewLine) {
    // The base class is set up first with the component, the root and the local field count; the
    // three views are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutEedittextSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEedittextSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in only the component; the parent and attach flag are passed through.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and builds the binding, which the type argument
    // returns as this class.
    return ViewDataBinding.<LayoutEedittextSimpleBinding>inflateInternal(inflater, R.layout.layout_eedittext_simple, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attach false.
    return ViewDataBinding.<LayoutEedittextSimpleBinding>inflateInternal(inflater, R.layout.layout_eedittext_simple, null, false, component);
  }

  public static LayoutEedittextSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEedittextSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding built for the existing view, and the cast narrows the
    // result.
    return (LayoutEedittextSimpleBinding)bind(component, view, R.layout.layout_eedittext_simple);
  }
}
