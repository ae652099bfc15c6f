/*
 * Typed binding for layout_epassenger_search that exposes the EditText etSearch, the ImageView
 * ivClearData, the RelativeLayout rlSearchView and the TextView tvCancelSearch as public final
 * fields. A subclass resolves those views and hands them to the protected constructor. The static
 * inflate and bind methods pick the layout id and binding component, then let ViewDataBinding
 * create the concrete binding. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talrarix.elder.R;

/**
 * Binding for the layout_epassenger_search layout.
 */
public abstract class LayoutEpassengerSearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearData;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * The four views follow the field order; each is assigned once and never changed.
   */
  protected LayoutEpassengerSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etSearch, ImageView ivClearData, RelativeLayout rlSearchView,
      TextView tvCancelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearData = ivClearData;
    this.rlSearchView = rlSearchView;
    this.tvCancelSearch = tvCancelSearch;
  }

  @NonNull
  public static LayoutEpassengerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only shapes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEpassengerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutEpassengerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEpassengerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEpassengerSearchBinding>inflateInternal(inflater, R.layout.layout_epassenger_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutEpassengerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEpassengerSearchBinding>inflateInternal(inflater, R.layout.layout_epassenger_search, null, false, component);
  }

  @Deprecated
  public static LayoutEpassengerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is then
    // cast to this type.
    return (LayoutEpassengerSearchBinding)bind(component, view, R.layout.layout_epassenger_search);
  }
}
