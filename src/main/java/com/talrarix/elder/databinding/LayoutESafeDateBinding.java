/*
 * Holds typed references to the three views of the layout_e_safe_date layout: a title TextView, a
 * SafeEditTextField and an EditLineBaseView. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout resource. Where no
 * component is given, the overloads pass DataBindingUtil's default component. The object returned
 * is a concrete subclass, which fills these final fields through the protected constructor.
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
import com.talrarix.base.view.SafeEditTextField;
import com.talrarix.elder.R;

public abstract class LayoutESafeDateBinding extends ViewDataBinding {
  @NonNull
  public final SafeEditTextField edEditTextContent;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already located by the subclass. _localFieldCount is the number of observable
   * fields the binding tracks and is passed to ViewDataBinding unchanged.
   */
  protected LayoutESafeDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SafeEditTextField edEditTextContent, EditLineBaseView lineEditTextBottom, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edEditTextContent = edEditTextContent;
    this.lineEditTextBottom = lineEditTextBottom;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutESafeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutESafeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutESafeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, adding it only when attachToRoot is true, and
    // returns the binding typed to this class.
    return ViewDataBinding.<LayoutESafeDateBinding>inflateInternal(inflater, R.layout.layout_e_safe_date, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutESafeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach set to false, the returned root view is left detached, and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutESafeDateBinding>inflateInternal(inflater, R.layout.layout_e_safe_date, null, false, component);
  }

  public static LayoutESafeDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutESafeDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind using this layout id; the cast narrows that
    // method's general return type to this class.
    return (LayoutESafeDateBinding)bind(component, view, R.layout.layout_e_safe_date);
  }
}
