/*
 * Declares the data-binding holder for the dialog_elist_confirm layout, exposing a
 * HalfRecyclerview list, cancel, confirm and title text views, and a plain View. The inflate and
 * bind overloads that take no component pass DataBindingUtil's default component to the deprecated
 * overloads. Those hand this layout id to ViewDataBinding's inflateInternal or bind, which decides
 * the concrete instance. inflateInternal is called with an explicit type argument rather than a
 * cast.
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

import com.talrarix.base.common.ui.recyclerview.HalfRecyclerview;
import com.talrarix.elder.R;

public abstract class DialogElistConfirmBinding extends ViewDataBinding {
  @NonNull
  public final HalfRecyclerview recyclerView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final View viewLine;

  /**
   * Subclasses pass views already found in the inflated tree; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected DialogElistConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HalfRecyclerview recyclerView, TextView tvCancle, TextView tvConfirm, TextView tvInfoTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvInfoTitle = tvInfoTitle;
    this.viewLine = viewLine;
  }

  @NonNull
  public static DialogElistConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and detached, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogElistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate path as above but with the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogElistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogElistConfirmBinding>inflateInternal(inflater, R.layout.dialog_elist_confirm, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogElistConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<DialogElistConfirmBinding>inflateInternal(inflater, R.layout.dialog_elist_confirm, parent, attachToParent, component);
  }

  public static DialogElistConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogElistConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id resolving to a subclass of this type.
    return (DialogElistConfirmBinding)bind(component, view, R.layout.dialog_elist_confirm);
  }
}
