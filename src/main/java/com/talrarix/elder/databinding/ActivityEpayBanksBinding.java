/*
 * Declares the typed binding for the activity_epay_banks layout, exposing the list, the included
 * toolbar's binding and the add-bank text as final fields, plus a ToolbarModel that a concrete
 * subclass binds. Instances come from the static inflate and bind helpers, which all resolve to
 * the same layout resource.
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

public abstract class ActivityEpayBanksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutEToolbarBinding toolbar;

  @NonNull
  public final TextView tvAddBank;

  @Bindable
  protected ToolbarModel mToolbarModel;

  protected ActivityEpayBanksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LayoutEToolbarBinding toolbar, TextView tvAddBank) {
    // The local field count tells the parent how many observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvAddBank = tvAddBank;
  }

  public abstract void setToolbarModel(@Nullable ToolbarModel toolbarModel);

  @Nullable
  public ToolbarModel getToolbarModel() {
    return mToolbarModel;
  }

  @NonNull
  public static ActivityEpayBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEpayBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEpayBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout id and optionally attaches it to root; the result is typed through
    // the generic call.
    return ViewDataBinding.<ActivityEpayBanksBinding>inflateInternal(inflater, R.layout.activity_epay_banks, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEpayBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned root stands alone and the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.<ActivityEpayBanksBinding>inflateInternal(inflater, R.layout.activity_epay_banks, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_epay_banks layout; the result is cast to this
   * type.
   */
  public static ActivityEpayBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEpayBanksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEpayBanksBinding)bind(component, view, R.layout.activity_epay_banks);
  }
}
