/*
 * Gives typed access to the views of layout_ebottom_payconfirm: a RelativeLayout and two
 * TextViews. Each inflate and bind overload ends in a ViewDataBinding helper that uses this
 * layout's id. When no binding component is passed, DataBindingUtil's default is used. The
 * subclass locates the three views and passes them to the constructor. No bindable variables are
 * declared.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

public abstract class LayoutEbottomPayconfirmBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final TextView tvPayConfirm;

  @NonNull
  public final TextView tvPayInfo;

  /**
   * Stores views that the subclass has already found. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected LayoutEbottomPayconfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout layoutBottom, TextView tvPayConfirm, TextView tvPayInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.tvPayConfirm = tvPayConfirm;
    this.tvPayInfo = tvPayInfo;
  }

  @NonNull
  public static LayoutEbottomPayconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEbottomPayconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEbottomPayconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and builds the binding. The view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LayoutEbottomPayconfirmBinding>inflateInternal(inflater, R.layout.layout_ebottom_payconfirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutEbottomPayconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LayoutEbottomPayconfirmBinding>inflateInternal(inflater, R.layout.layout_ebottom_payconfirm, null, false, component);
  }

  public static LayoutEbottomPayconfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEbottomPayconfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding, so the result is cast to this type.
    return (LayoutEbottomPayconfirmBinding)bind(component, view, R.layout.layout_ebottom_payconfirm);
  }
}
