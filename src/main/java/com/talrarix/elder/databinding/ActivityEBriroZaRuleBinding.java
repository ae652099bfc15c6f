/*
 * Abstract data-binding base for a layout with a RecyclerView and an included toolbar. It exposes
 * both as final fields and holds the bindable ToolbarModel. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or the base bind with the activity_e_mileage_ticket_rule
 * resource, and uses DataBindingUtil's default component when none is given. Because
 * setToolbarModel is abstract, the concrete binding produced by inflation decides how the model
 * reaches the toolbar.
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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarix.elder.R;
import com.talrarix.elder.common.model.base.ToolbarModel;

/**
 * Binding for the activity_e_mileage_ticket_rule layout.
 */
public abstract class ActivityEBriroZaRuleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  /**
   * Protected so the subclass that implements setToolbarModel can store the model here for
   * getToolbarModel to return.
   */
  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityEBriroZaRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutEToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so a caller that needs a custom component must
    // call the four-argument overload instead.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view instead of inflating one. The view must come from
   * activity_e_mileage_ticket_rule, since that resource id is passed on to the base bind.
   */
  public static ActivityEBriroZaRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEBriroZaRuleBinding>inflateInternal(inflater, R.layout.activity_e_mileage_ticket_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEBriroZaRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEBriroZaRuleBinding>inflateInternal(inflater, R.layout.activity_e_mileage_ticket_rule, null, false, component);
  }

  @Deprecated
  public static ActivityEBriroZaRuleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEBriroZaRuleBinding)bind(component, view, R.layout.activity_e_mileage_ticket_rule);
  }
}
