/*
 * Gives typed access to the order list screen's MagicIndicator, its ViewPager and the included
 * toolbar binding, and carries the toolbarModel variable. The static inflate overloads create the
 * activity_e_ticket_order_list layout, and the bind overloads wrap a root that is already
 * inflated. Each overload passes ViewDataBinding either a supplied component or DataBindingUtil's
 * default one. The returned object is a concrete subclass that implements setToolbarModel.
 */
package com.talrarix.elder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrarix.base.common.indicator.MagicIndicator;
import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

public abstract class ActivityETicketOrderListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * A binding, not a View: the included toolbar layout keeps its own views and variables behind
   * it.
   */
  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Backing value returned by getToolbarModel, null until a subclass assigns it.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityETicketOrderListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator magicIndicator, LayoutEToolbarBinding toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityETicketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflated detached and with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static ActivityETicketOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityETicketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketOrderListBinding>inflateInternal(inflater, R.layout.activity_e_ticket_order_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityETicketOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityETicketOrderListBinding>inflateInternal(inflater, R.layout.activity_e_ticket_order_list, null, false, component);
  }

  public static ActivityETicketOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id chooses the binding that is created and cast here, so view must be the root of
   * activity_e_ticket_order_list.
   */
  @Deprecated
  public static ActivityETicketOrderListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityETicketOrderListBinding)bind(component, view, R.layout.activity_e_ticket_order_list);
  }
}
