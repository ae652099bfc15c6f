/*
 * Declares the abstract binding for the go-date layout, which exposes its arrow image and two text
 * views. Static factories either inflate R.layout.layout_e_go_date or bind a view that is already
 * inflated. Each convenience overload fills in DataBindingUtil's default component and forwards to
 * the overload that takes a component explicitly. Every path therefore ends in inflateInternal or
 * ViewDataBinding.bind with the same layout id.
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

import com.talrarix.elder.R;

public abstract class LayoutEGoDateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrRight;

  @NonNull
  public final TextView tvGoDate;

  @NonNull
  public final TextView tvGoDateTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the three views are stored exactly as
   * given.
   */
  protected LayoutEGoDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrRight, TextView tvGoDate, TextView tvGoDateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrRight = ivArrRight;
    this.tvGoDate = tvGoDate;
    this.tvGoDateTitle = tvGoDateTitle;
  }

  @NonNull
  public static LayoutEGoDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEGoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutEGoDateBinding>inflateInternal(inflater, R.layout.layout_e_go_date, null, false, component);
  }

  @NonNull
  public static LayoutEGoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEGoDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and attachToRoot decides whether the view
    // is also added to root.
    return ViewDataBinding.<LayoutEGoDateBinding>inflateInternal(inflater, R.layout.layout_e_go_date, root, attachToRoot, component);
  }

  public static LayoutEGoDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEGoDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build, and the cast assumes that binding is a
    // go-date binding.
    return (LayoutEGoDateBinding)bind(component, view, R.layout.layout_e_go_date);
  }
}
