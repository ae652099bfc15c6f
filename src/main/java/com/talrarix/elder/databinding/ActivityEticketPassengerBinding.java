/*
 * Declares the binding for activity_eticket_passenger. It holds two included bindings, a search
 * bar and a toolbar, plus a RecyclerView and a TextView, all assigned once in the constructor. It
 * also keeps a nullable bindable toolbar model whose setter a subclass supplies. The static
 * inflate and bind overloads pass R.layout.activity_eticket_passenger to ViewDataBinding, and the
 * forms without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityEticketPassengerBinding extends ViewDataBinding {
  @NonNull
  public final LayoutEpassengerSearchBinding layoutSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddOpp;

  /**
   * Null until a subclass setter stores a model; getToolbarModel returns it as is.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  /**
   * layoutSearch and toolbar are child bindings rather than views; _localFieldCount goes straight
   * to ViewDataBinding.
   */
  protected ActivityEticketPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutEpassengerSearchBinding layoutSearch, RecyclerView recyclerView,
      LayoutEToolbarBinding toolbar, TextView tvAddOpp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutSearch = layoutSearch;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddOpp = tvAddOpp;
  }

  /**
   * The subclass stores the value in mToolbarModel; null is accepted.
   */
  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  @Deprecated
  public static ActivityEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEticketPassengerBinding>inflateInternal(inflater, R.layout.activity_eticket_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEticketPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the returned root is not in any hierarchy
   * yet.
   */
  @NonNull
  @Deprecated
  public static ActivityEticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEticketPassengerBinding>inflateInternal(inflater, R.layout.activity_eticket_passenger, null, false, component);
  }

  public static ActivityEticketPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view having been inflated from the layout id passed here.
   */
  @Deprecated
  public static ActivityEticketPassengerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEticketPassengerBinding)bind(component, view, R.layout.activity_eticket_passenger);
  }
}
