/*
 * Holds typed references to the five views of R.layout.layout_eedittext_normal and offers static
 * ways to get an instance, either by inflating that layout or by wrapping a view that already
 * shows it. Every inflate overload ends in ViewDataBinding.inflateInternal and both bind overloads
 * end in ViewDataBinding.bind. Wherever no component is passed, the default DataBindingComponent
 * is used. The fields are final and are set once in the constructor, which a subclass calls with
 * the views already cast.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.base.view.EditLineBaseView;
import com.talrarix.base.view.EditTextBase;
import com.talrarix.elder.R;

public abstract class LayoutEedittextNormalBinding extends ViewDataBinding {
  @NonNull
  public final EditTextBase edEditTextContent;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final EditLineBaseView lineEditTextBottom;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvTitle;

  protected LayoutEedittextNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextBase edEditTextContent, ImageView ivArrow, EditLineBaseView lineEditTextBottom,
      TextView tvErrorTip, TextView tvTitle) {
    // The views are stored as given, in parameter order, so a subclass must pass them in exactly
    // this order or fields will point at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.edEditTextContent = edEditTextContent;
    this.ivArrow = ivArrow;
    this.lineEditTextBottom = lineEditTextBottom;
    this.tvErrorTip = tvErrorTip;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutEedittextNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the root is inflated without layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEedittextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and builds its binding; the type argument fixes the
    // return type to this class.
    return ViewDataBinding.<LayoutEedittextNormalBinding>inflateInternal(inflater, R.layout.layout_eedittext_normal, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEedittextNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<LayoutEedittextNormalBinding>inflateInternal(inflater, R.layout.layout_eedittext_normal, null, false, component);
  }

  public static LayoutEedittextNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEedittextNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the existing view, and the
    // cast narrows its result to this class.
    return (LayoutEedittextNormalBinding)bind(component, view, R.layout.layout_eedittext_normal);
  }
}
