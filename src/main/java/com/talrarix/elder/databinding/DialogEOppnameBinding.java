/*
 * Gives typed access to the title, half-height list and the two action texts of the
 * dialog_e_oppname layout, plus static entry points to inflate it or bind an existing tree. All
 * overloads end in ViewDataBinding's helpers with R.layout.dialog_e_oppname, defaulting the
 * DataBindingComponent when none is passed. recyclerView is a HalfRecyclerview from the shared
 * base UI module.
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

public abstract class DialogEOppnameBinding extends ViewDataBinding {
  @NonNull
  public final HalfRecyclerview recyclerView;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * Stores views a subclass has already located; _localFieldCount is handed to ViewDataBinding.
   */
  protected DialogEOppnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HalfRecyclerview recyclerView, TextView tvCancle, TextView tvConfirm, TextView tvInfoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvInfoTitle = tvInfoTitle;
  }

  /**
   * Uses DataBindingUtil's default component, possibly null if none was installed.
   */
  @NonNull
  public static DialogEOppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Parentless inflation leaves the view detached, with its XML layout params unresolved.
   */
  @NonNull
  public static DialogEOppnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEOppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; a non-null root with false only contributes layout
    // params.
    return ViewDataBinding.<DialogEOppnameBinding>inflateInternal(inflater, R.layout.dialog_e_oppname, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEOppnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEOppnameBinding>inflateInternal(inflater, R.layout.dialog_e_oppname, null, false, component);
  }

  /**
   * The view must have come from dialog_e_oppname, as the lookup is keyed on that layout id.
   */
  public static DialogEOppnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEOppnameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogEOppnameBinding)bind(component, view, R.layout.dialog_e_oppname);
  }
}
