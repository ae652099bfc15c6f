/*
 * Typed access to the views of the layout_e_search_view search bar: a RelativeLayout container, an
 * EditText for input, an ImageView for clearing and a TextView for cancelling. Each inflate and
 * bind overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_e_search_view. Where no component is given, the default component from
 * DataBindingUtil is used. The concrete subclass returned by those calls locates the four views
 * and passes them to the protected constructor, which stores them in final fields.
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

public abstract class LayoutESearchViewBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClearData;

  @NonNull
  public final RelativeLayout rlSearchView;

  @NonNull
  public final TextView tvCancelSearch;

  /**
   * The arguments are the already-located views in declaration order. The RelativeLayout
   * rlSearchView is also the layout root.
   */
  protected LayoutESearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ImageView ivClearData, RelativeLayout rlSearchView,
      TextView tvCancelSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivClearData = ivClearData;
    this.rlSearchView = rlSearchView;
    this.tvCancelSearch = tvCancelSearch;
  }

  @NonNull
  public static LayoutESearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutESearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutESearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root and attaches the result only when attachToRoot is true, then returns the
    // binding registered for this layout.
    return ViewDataBinding.<LayoutESearchViewBinding>inflateInternal(inflater, R.layout.layout_e_search_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutESearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and no parent layout params
    // are applied.
    return ViewDataBinding.<LayoutESearchViewBinding>inflateInternal(inflater, R.layout.layout_e_search_view, null, false, component);
  }

  public static LayoutESearchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutESearchViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's id to obtain the binding for an existing view; the cast narrows the
    // general return type.
    return (LayoutESearchViewBinding)bind(component, view, R.layout.layout_e_search_view);
  }
}
